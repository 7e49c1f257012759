/*
 * Shows the splash layout for 2000 ms, then starts LoginActivity and finishes itself, so back
 * never returns to the splash.
 */
package com.calrebex.myvector.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.calrebex.myvector.R;
import com.calrebex.myvector.ui.login.LoginActivity;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        final Intent mainIntent = new Intent(this, LoginActivity.class);
        // NO_HISTORY keeps LoginActivity off the back stack once the user leaves it.
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

        // The Handler uses the main looper because onCreate runs there. The runnable still fires
        // if the user leaves during the delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(mainIntent);
                finish();
            }
        }, 2000);
    }
}
