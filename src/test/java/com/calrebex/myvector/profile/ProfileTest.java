/*
 * Exercises the profile screen against ProfileStandIn, whose static state (stored avatars,
 * recorded field changes and a maintenance flag) tests set up and inspect, and which forgetChanges
 * resets after each one. open logs in, builds the screen and keeps its controller in screen, so
 * pick and answer can later pause and resume it around an activity result; openProfile also waits
 * until the user's name shows. rows and edit work on the laid-out rows of the profile list, and
 * png makes real PNG bytes of a chosen size so uploads can be compared byte for byte or decoded
 * back. Tests cover loading, retry after a failure, editing with validation, and avatar upload
 * from camera or gallery with access granted or refused.
 */
package com.calrebex.myvector.profile;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import com.calrebex.myvector.AppTestRunner;
import com.calrebex.myvector.LoginTest;
import com.calrebex.myvector.R;
import com.calrebex.myvector.TestHost;
import com.calrebex.myvector.standins.ProfileStandIn;
import com.calrebex.myvector.ui.profile.ProfileActivity;
import com.karumi.dexter.DexterActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 800dp height qualifier applies to every test; rows reads only laid-out children of the list,
 * and the first test expects all seven rows.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h800dp")
public class ProfileTest {
    /**
     * Set by open, so pick and answer work only after open or openProfile has run.
     */
    private ActivityController<ProfileActivity> screen;

    /** Forgets the changes a test made on the stand-in. */
    @After
    public void forgetChanges() {
        // Static state outlives a test, so it is reset afterwards even when the test fails.
        ProfileStandIn.reset();
    }

    /** Logs in and opens the profile from the personal menu's entry. */
    ProfileActivity open() throws Exception {
        LoginTest.loggedIn();
        screen = Robolectric.buildActivity(ProfileActivity.class).setup();
        return screen.get();
    }

    ProfileActivity openProfile() throws Exception {
        ProfileActivity profile = open();
        // The profile loads asynchronously; the name appearing marks the load as done.
        TestHost.await(() -> TestHost.visibleTexts(profile).contains("Ana García López"));
        return profile;
    }

    /** Each row of the profile list as "label: value". */
    static List<String> rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_profile);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextInputLayout row = list.getChildAt(i).findViewById(R.id.input_item_profile);
            // A row hinted "Departamento" holding "Sistemas" gives "Departamento: Sistemas".
            rows.add(row.getHint() + ": " + ((EditText) row.findViewById(R.id.et_item_profile_title)).getText());
        }
        return rows;
    }

    /** Taps the edit badge of a row and types value into it. */
    static EditText edit(ProfileActivity profile, int row, String value) {
        View item = ((RecyclerView) profile.findViewById(R.id.rv_profile)).getChildAt(row);
        // Tapping the badge first puts the field into edit mode before text is typed into it.
        item.findViewById(R.id.tv_field_editable).performClick();
        EditText field = item.findViewById(R.id.et_item_profile_title);
        field.setText(value);
        return field;
    }

    static byte[] png(int width, int height) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A blank RGB image is enough, since tests only compare bytes or decoded width and height.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /** Taps the avatar, then the picker's gallery or camera icon; returns what that started. */
    ShadowActivity.IntentForResult pick(int source) throws Exception {
        ProfileActivity profile = screen.get();
        // The avatar view is shown when a picture loaded and the editable placeholder otherwise,
        // so the click goes to whichever is visible.
        View avatar = profile.findViewById(R.id.img_profile);
        (avatar.isShown() ? avatar : profile.findViewById(R.id.img_profile_editable)).performClick();
        // The picker sheet is added asynchronously and is taken as the first and only fragment.
        TestHost.await(() -> !profile.getSupportFragmentManager().getFragments().isEmpty());
        DialogFragment picker = (DialogFragment) profile.getSupportFragmentManager().getFragments().get(0);
        picker.getDialog().findViewById(source).performClick();
        // Returns null when the tap started nothing for a result, as when an access prompt comes
        // first.
        return shadowOf(profile).getNextStartedActivityForResult();
    }

    /** The screen is left for the picked app, which answers with data. */
    void answer(ShadowActivity.IntentForResult started, Intent data) {
        // The result arrives while the screen is paused and is followed by resume, the same order
        // as returning from another app.
        screen.pause();
        shadowOf(screen.get()).receiveResult(started.intent, Activity.RESULT_OK, data);
        screen.resume();
    }

    @Test
    public void showsTheNameAvatarAndSevenRows() throws Exception {
        // A 7 by 5 avatar is stored so that a width of 7 identifies it once loaded.
        ProfileStandIn.store("ana.garcia", "ana.png", "image/png", png(7, 5));
        ProfileActivity profile = openProfile();

        assertEquals(Arrays.asList("Correo electrónico: ana.garcia@company.example", "Teléfono: +34 910 000 101",
                "Móvil: 600 100 101", "Departamento: Sistemas", "Área: No disponible", "Centro: No disponible",
                "Empresa: No disponible"), rows(profile));
        ImageView avatar = profile.findViewById(R.id.img_profile);
        // the image loader hands over what it loaded in batches, 200 ms apart
        TestHost.await(() -> {
            // Each poll advances the main looper by 200 ms so the next batch is delivered.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return avatar.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth() == 7;
        });
        assertTrue(avatar.isShown());
        assertFalse(profile.findViewById(R.id.img_profile_editable).isShown());
    }

    @Test
    public void aFailedLoadOffersARetryThatLoadsAgain() throws Exception {
        // While the maintenance flag is on, the profile request fails and the error appears in a
        // snackbar with an action.
        ProfileStandIn.maintenance = true;
        ProfileActivity profile = open();
        String error = profile.getString(R.string.error_intranet_get_user_profile_failure);
        TestHost.await(() -> TestHost.visibleTexts(profile).contains(error));

        ProfileStandIn.maintenance = false;
        // snackbar_action is the design library's id for the snackbar's action button.
        profile.findViewById(android.support.design.R.id.snackbar_action).performClick();
        TestHost.await(() -> TestHost.visibleTexts(profile).contains("Ana García López"));
    }

    @Test
    public void editedPhoneAndMobileAreSavedAndShownOnReload() throws Exception {
        ProfileActivity profile = openProfile();
        // Row 1 is the phone and row 2 the mobile, following the order checked in the first test.
        edit(profile, 1, "+34 910 555 000");
        // The action button saves the first edit; the second is saved through the keyboard's done
        // action, so both routes are covered.
        profile.findViewById(R.id.iv_action_button).performClick();
        String saved = profile.getString(R.string.profile_data_saved_correctly);
        TestHost.await(() -> TestHost.visibleTexts(profile).contains(saved));
        edit(profile, 2, "699 000 111").onEditorAction(EditorInfo.IME_ACTION_DONE);
        // One change is recorded per save, as "user field=value", in the order sent.
        TestHost.await(() -> ProfileStandIn.changes.size() == 2);

        // A fresh screen reads the same static state, so the saved values come back on load.
        ProfileActivity reloaded = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        TestHost.await(() -> TestHost.visibleTexts(reloaded).contains("699 000 111"));
        assertEquals("Teléfono: +34 910 555 000", rows(reloaded).get(1));
        assertEquals(Arrays.asList("ana.garcia phone=+34 910 555 000", "ana.garcia cellphone=699 000 111"),
                ProfileStandIn.changes);
    }

    @Test
    public void aNumberUnderTwoCharactersIsRefusedAndNotSent() throws Exception {
        ProfileActivity profile = openProfile();
        // A single character is below the two-character minimum.
        EditText phone = edit(profile, 1, "9");
        profile.findViewById(R.id.iv_action_button).performClick();
        String refused = profile.getString(R.string.profile_wrong_phone_number);
        TestHost.await(() -> TestHost.visibleTexts(profile).contains(refused));
        // After the refusal the field is still enabled, so the user can correct it.
        assertTrue(phone.isEnabled());

        phone.setText("910 000 102");
        profile.findViewById(R.id.iv_action_button).performClick();
        // Only the corrected number is recorded; the refused one was never sent.
        TestHost.await(() -> ProfileStandIn.changes.size() == 1);
        assertEquals(Arrays.asList("ana.garcia phone=910 000 102"), ProfileStandIn.changes);
    }

    @Test
    public void aPhotoFromTheCameraIsUploadedOnceAccessIsAllowedAtThePrompt() throws Exception {
        ProfileActivity profile = openProfile();
        // Registering an activity for ACTION_IMAGE_CAPTURE lets the screen find a camera app to
        // start.
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(profile.getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(profile.getPackageManager()).addIntentFilterForActivity(camera, capture);

        pick(R.id.img_profile_bottom_camera);
        // the prompt pauses the profile, which dismisses the sheet, and access is allowed there
        Intent asked = shadowOf(profile).getNextStartedActivity();
        screen.pause();
        // The access prompt runs as its own activity, built from the intent the screen started,
        // and is answered with a grant.
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, asked).setup().get();
        dexter.onRequestPermissionsResult(42, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_GRANTED});
        screen.resume();
        // Only after the grant and the resume does the capture intent start for a result.
        ShadowActivity.IntentForResult started = shadowOf(profile).getNextStartedActivityForResult();
        Uri output = started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output URI uses the app's own content provider authority.
        assertEquals("com.calrebex.myvector.provider", output.getAuthority());
        byte[] photo = png(6, 8);
        // the camera app writes the photo into the file the provider's URI names
        File file = new File(profile.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        Files.write(file.toPath(), photo);
        // No data comes back with the result, so the screen must read the photo from the file it
        // named.
        answer(started, null);

        String saved = profile.getString(R.string.profile_avatar_saved_successfully);
        TestHost.await(() -> TestHost.visibleTexts(profile).contains(saved));
        // The uploaded bytes equal the file's, so the photo is sent unchanged.
        assertArrayEquals(photo, ProfileStandIn.avatars.get("ana.garcia").content);
    }

    @Test
    public void aPhotoFromTheGalleryOrGooglePhotosIsUploaded() throws Exception {
        ProfileActivity profile = openProfile();
        // With access already granted, the gallery tap goes straight to the picker intent without
        // a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Uri media = Uri.parse("content://media/external/images/media/42");
        byte[] photo = png(9, 4);
        // The content resolver returns these bytes when the screen opens that URI.
        shadowOf(profile.getContentResolver()).registerInputStream(media, new ByteArrayInputStream(photo));
        answer(pick(R.id.img_profile_bottom_gallery), new Intent().setData(media));
        String saved = profile.getString(R.string.profile_avatar_saved_successfully);
        TestHost.await(() -> TestHost.visibleTexts(profile).contains(saved));
        assertArrayEquals(photo, ProfileStandIn.avatars.get("ana.garcia").content);

        // Google Photos hands over no file: the picture is decoded and saved again (as a JPEG)
        ProfileStandIn.Avatar first = ProfileStandIn.avatars.get("ana.garcia");
        Uri photos = Uri.parse("content://com.google.android.apps.photos.contentprovider/0/1/mediakey/99");
        shadowOf(profile.getContentResolver()).registerInputStream(photos, new ByteArrayInputStream(png(3, 11)));
        answer(pick(R.id.img_profile_bottom_gallery), new Intent().setData(photos));
        // The avatar object is compared by reference, because the new upload replaces the entry
        // rather than matching its bytes.
        TestHost.await(() -> ProfileStandIn.avatars.get("ana.garcia") != first);
        // The upload is decoded rather than compared byte for byte, since it was encoded again;
        // only the 3 by 11 size must survive.
        BufferedImage uploaded = ImageIO.read(new ByteArrayInputStream(ProfileStandIn.avatars.get("ana.garcia").content));
        assertEquals(3, uploaded.getWidth());
        assertEquals(11, uploaded.getHeight());
    }

    @Test
    public void aRefusedPermissionIsExplained() throws Exception {
        ProfileActivity profile = openProfile();
        // No access is granted beforehand, so the camera tap starts the prompt instead of the
        // camera.
        pick(R.id.img_profile_bottom_camera);
        Intent asked = shadowOf(profile).getNextStartedActivity();
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, asked).setup().get();
        dexter.onRequestPermissionsResult(42, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_DENIED});

        String why = profile.getString(R.string.permissions_denied_error_save_image);
        TestHost.await(() -> TestHost.visibleTexts(profile).contains(why));
        // After the denial the prompt finishes itself and the explanation shows on the profile.
        assertTrue(dexter.isFinishing());
    }
}
