/*
 * Shows one offering post that arrives as JSON in the fragment arguments. The post's title goes in
 * the activity's section bar, and the fragment also shows HTML body text, a featured image that
 * opens zoomed, and an optional gallery and YouTube video. onViewCreated shows a cancellable
 * loading dialog and calls loadOffering, which parses the post, shares it with the presenter
 * through presenter.repository and fills the views; a handler dismisses the dialog a second later.
 * onResume runs loadOffering again to restore the title and colour. The share button asks for
 * storage permission through the activity, whose result comes back to onRequestPermissionsResult,
 * and then downloads the post's PDF while a notification shows progress and, on success, opens the
 * file.
 */
package com.calrebex.myvector.ui.offering.detail;

import android.Manifest;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.ixsatec.vmzoomandshared.ZoomSharedActivity;
import com.calrebex.myvector.R;
import com.calrebex.myvector.di.OfferingActivitySubcomponent;
import com.calrebex.myvector.model.AcfPost;
import com.calrebex.myvector.storage.DownloadTask;
import com.calrebex.myvector.ui.base.BaseActivity;
import com.calrebex.myvector.ui.base.BaseFragment;
import com.calrebex.myvector.ui.base.ViewBoundPresenter;
import com.calrebex.myvector.ui.offering.OfferingActivity;
import com.calrebex.myvector.ui.offering.detail.presentation.PresentationActivity;
import com.calrebex.myvector.utils.view.ViewUtils;

import java.io.File;

public class OfferingDetailFragment extends BaseFragment
		implements YouTubePlayer.OnInitializedListener, OfferingDetailView {

	/**
	 * Records the player's fullscreen flag, which OfferingActivity.onBackPressed reads to leave
	 * fullscreen instead of closing. It also resumes playback after each switch.
	 */
	private final class FullscreenListener implements YouTubePlayer.OnFullscreenListener {
		@Override
		public final void onFullscreen(boolean isFullscreen) {
			OfferingDetailFragment.this.isFullscreen = isFullscreen;
			OfferingDetailFragment.this.youTubePlayer.play();
		}

	}

	@BindView(R.id.categories_lay)
	LinearLayout categoriesLayout;

	@BindView(R.id.tags_lay)
	LinearLayout tagsLayout;

	@BindView(R.id.btnGallery)
	Button btnGallery;

	@BindView(R.id.btn_gallery_share)
	Button btnGalleryShare;

	@BindView(R.id.about_post_tv)
	TextView aboutTexView;

	@BindView(R.id.ly_gallery)
	RelativeLayout lyGallery;

	@BindView(R.id.imageView_gallery)
	ImageView imageView_gallery;

	@BindView(R.id.post_image_header)
	ImageView headerImage;

	@BindView(R.id.view_youtube_fragment)
	FrameLayout viewYoutubeFragment;

	@BindString(R.string.offering_pdf_saved)
	String pdfSavedMessage;

	/**
	 * Both views belong to the activity's layout, not this fragment's, so onViewCreated looks them
	 * up through getActivity.
	 */
	private LinearLayout newsToolbar;

	private TextView sectionTitleView;

	/**
	 * Shown in onViewCreated. The delayed task in loadOffering dismisses it and sets it to null,
	 * so later runs of that task skip the dismiss.
	 */
	ProgressDialog loadingDialog;

	/**
	 * Written only by FullscreenListener and read by OfferingActivity on back.
	 */
	public boolean isFullscreen = false;

	/**
	 * This stays null until the player callback onInitializationSuccess runs.
	 */
	public YouTubePlayer youTubePlayer;

	/**
	 * Trimmed video value from the post, or null when the post has none. onInitializationSuccess
	 * cues it once the player is ready.
	 */
	private String videoUrl = "";

	private int sectionColor;

	private String sectionTitle;

	/**
	 * Injected in initialize. loadOffering hands it the parsed post through its repository field.
	 */
	OfferingDetailPresenter presenter;

	private FullscreenListener fullscreenListener;

	/**
	 * Requested together with code 1, which onRequestPermissionsResult matches.
	 */
	private static String[] PERMISSIONS = {
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE
	};

	/**
	 * Replaced by a fresh parse of the arguments on every loadOffering run. It is null when the
	 * JSON string is absent, because Gson returns null for null input.
	 */
	private AcfPost offering;

	@Override
	protected final int getLayoutId() {
		return R.layout.fragment_offering_post;
	}

	@Override
	protected final ViewBoundPresenter getPresenter() {
		return presenter;
	}

	@Override
	protected final void initialize() {
		((OfferingActivitySubcomponent) getComponent(OfferingActivitySubcomponent.class)).inject(this);
	}

	@OnClick(R.id.btnGallery)
	public void onClick() {

		// Needs a loaded offering with a non-null gallery. The images go as a String array, and
		// the PDF address is passed under its own key.
		Intent granularGalleryIntent = new Intent(getActivity(), PresentationActivity.class);
		granularGalleryIntent.putExtra("GALLERY_IMAGES", offering.gallery.toArray(new String[offering.gallery.size()]));
		granularGalleryIntent.putExtra("GALLERY_PDF_URL", offering.acf.pdf);
		startActivity(granularGalleryIntent);
	}

	@Override
	public void onPause() {
		super.onPause();

		// Puts the section title from the arguments back in the activity's title view, which
		// loadOffering had replaced with the post title.
		OfferingActivity.setNewsVisible(false);
		((TextView) getActivity().findViewById(R.id.tv_section_title)).setText(sectionTitle);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Only code 1, the storage request from verifyStoragePermissions, is handled. Only the
		// first result, for READ_EXTERNAL_STORAGE, must be granted before the download starts.
		switch (requestCode) {
			case 1: {
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					downloadPdf();
				}
			}
			break;
			default:
				break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// loadOffering also runs from onViewCreated. Run from here, where isResumed() is already
		// true, it puts back the post's title and colour but neither logs the view again nor
		// replaces the player.
		loadOffering();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// tv_section_title and ly_news_toolbar are found in the activity's view tree.
		sectionTitleView = (TextView) getActivity().findViewById(R.id.tv_section_title);
		newsToolbar = (LinearLayout) getActivity().findViewById(R.id.ly_news_toolbar);

		loadingDialog = new ProgressDialog(getActivity(), R.style.CustomLoadingDialogTheme);
		// Cancelling the dialog with back pops the back stack and leaves the detail. Touching
		// outside does not cancel it.
		loadingDialog.setCancelable(true);
		loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public final void onCancel(DialogInterface dialog) {
				getActivity().getSupportFragmentManager().popBackStack();
			}
		});
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.show();

		loadOffering();
	}

	@Override
	public final void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean restored) {

		// Stored so OfferingActivity.onBackPressed can leave fullscreen or release the player.
		youTubePlayer = player;
		youTubePlayer.setOnFullscreenListener(this.fullscreenListener);

		// A restored player keeps its state instead of cueing the video again.
		if (!restored) {

			// An IllegalStateException from cueVideo is logged and not rethrown.
			try {
				youTubePlayer.cueVideo(videoUrl);
			} catch (IllegalStateException e) {
				timber.log.Timber.e(e.getMessage());
			}

		}
	}

	@Override
	public final void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
		// Failure is only logged, and youTubePlayer stays null.
		timber.log.Timber.e("YouTube player not initialised: %s", result);
	}

	private void loadOffering() {
		// Recoger los argumentos
		Bundle args = getArguments();
		// Arguments must be set. The post JSON, colour and title are all read from them.
		String offeringSelected = args.getString("OFFERING_POST_SELECTED");
		offering = new Gson().fromJson(offeringSelected, AcfPost.class);
		// The title and body below read the post back through this field.
		presenter.repository = offering;
		sectionColor = args.getInt("OFFERING_SECTION_COLOR");
		sectionTitle = args.getString("OFFERING_SECTION_TITLE");
		// getInt yields 0 when the colour key is absent.
		newsToolbar.setBackgroundColor(sectionColor);

		if (offering != null) {
			// Informar a Analytics que se ha accedido al post
			if (!isResumed()) {
				// isResumed is false during onViewCreated and true when called from onResume, so
				// each view creation logs the content view once.
				Answers.getInstance().logContentView(new ContentViewEvent()
						.putContentId(offering.link)
						.putContentName(offering.title.rendered.toUpperCase())
						.putContentType("offering news"));
			}

			// Crear título y colocar en el Toolbar
			sectionTitleView.setText(ViewUtils.capitalize(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
					? Html.fromHtml(presenter.repository.title.rendered.toUpperCase(), Html.FROM_HTML_MODE_LEGACY).toString()
					: Html.fromHtml(presenter.repository.title.rendered.toUpperCase()).toString()));

			// A missing videoUrl or an empty string after trimming means there is no video.
			this.videoUrl = offering.acf.videoUrl != null ? offering.acf.videoUrl.trim() : null;

			// The player is created only on the onViewCreated pass. A value of "  " trims to ""
			// and shows no player, and onResume never adds a second one.
			if (videoUrl != null && !videoUrl.equals("") && !isResumed()) {

				this.viewYoutubeFragment.setVisibility(View.VISIBLE);

				// Created before initialize, because onInitializationSuccess attaches it to the
				// player.
				this.fullscreenListener = new FullscreenListener();

				YouTubePlayerSupportFragment playerFragment = new YouTubePlayerSupportFragment();

				playerFragment.initialize("YOUR_YOUTUBE_API_KEY", this);
				FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();

				// getFragmentManager is the manager this fragment belongs to. The player fragment
				// goes into this fragment's view_youtube_fragment frame.
				fragmentTransaction.replace(R.id.view_youtube_fragment, playerFragment);

				fragmentTransaction.commit();
			}

			// toString drops the spans, so the body appears as plain text without links or
			// formatting.
			aboutTexView.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
					? Html.fromHtml(presenter.repository.content.rendered, Html.FROM_HTML_MODE_LEGACY).toString()
					: Html.fromHtml(presenter.repository.content.rendered).toString());

			aboutTexView.setVisibility(View.VISIBLE);

			// Cargar imagen destacada
			if (offering.betterFeaturedImage != null) {

				// Picasso loads asynchronously and shows the placeholder until the 360 size
				// arrives. The null callback means no notice on success or error.
				Picasso.with(getContext())
						.load(offering.betterFeaturedImage.mediaDetails.sizes.single360.sourceUrl)
						.placeholder(R.drawable.offering_placeholder)
						.into(headerImage, null);

				// A click opens the same image URL zoomed, with the header view passed along.
				headerImage.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						ZoomSharedActivity.startWithUrl(getActivity(), headerImage,
								offering.betterFeaturedImage.mediaDetails.sizes.single360.sourceUrl);
					}
				});
			}

			// Comprobar galería
			if (offering.gallery != null) {
				// An empty gallery hides the thumbnail but leaves lyGallery as the layout set it.
				// A non-empty gallery shows both and loads the first image.
				if (offering.gallery.size() == 0) {
					imageView_gallery.setVisibility(View.GONE);
				} else {
					// Hay imágenes en la galería => visibilizarla
					lyGallery.setVisibility(View.VISIBLE);
					imageView_gallery.setVisibility(View.VISIBLE);
					Picasso.with(getContext()).load(offering.gallery.get(0)).into(imageView_gallery, null);
				}

			}

		}

		// Runs one second after each loadOffering call, including the one from onResume. Once the
		// dialog is null, later runs do nothing.
		new Handler().postDelayed(new Runnable() {
					@Override
					public final void run() {
						if (loadingDialog != null && loadingDialog.isShowing()) {
							loadingDialog.dismiss();
						}
						loadingDialog = null;
					}
				}
				, 1000);
	}

	@OnClick(R.id.btn_gallery_share)
	public void verifyStoragePermissions() {
		// If storage permission is not granted
		int permission = ContextCompat.checkSelfPermission((Context) getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
		// Only WRITE_EXTERNAL_STORAGE is checked, but both storage permissions are requested. A
		// grant reaches downloadPdf through onRequestPermissionsResult, which OfferingActivity
		// forwards to every fragment.
		if (permission != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(getActivity(), PERMISSIONS,
					1);
		} else {
			downloadPdf();
		}
	}

	private void downloadPdf() {
		// The activity is kept for the result, which may come after this fragment has left it.
		final BaseActivity activity = (BaseActivity) getActivity();
		// One notification tracks the download, with indeterminate progress while it runs.
		final NotificationManager notificationManager = (NotificationManager) activity
				.getSystemService(Context.NOTIFICATION_SERVICE);
		final NotificationCompat.Builder builder = new NotificationCompat.Builder(activity);
		builder.setContentTitle(offering.title.rendered.toUpperCase())
				.setContentText(getString(R.string.user_pdf_download_in_progress))
				.setSmallIcon(R.mipmap.ic_launcher);
		builder.setProgress(0, 0, true);
		// DownloadTask takes the PDF address. Its result is treated as the saved file path, or
		// null on failure.
		new DownloadTask() {
			@Override
			protected final void onPreExecute() {
				super.onPreExecute();
				// Posting under offering.id means another download of the same post replaces this
				// notification rather than adding one.
				notificationManager.notify(offering.id, builder.build());
			}

			@Override
			protected final void onPostExecute(String res) {
				String path = (String) res;
				super.onPostExecute(path);
				// On success, tapping the notification opens a chooser to view the saved file as a
				// PDF.
				if (path != null) {
					Snackbar.make(activity.getWindow().getDecorView()
									.findViewById(android.R.id.content),
							pdfSavedMessage,
							Snackbar.LENGTH_LONG)
							.show();
					builder.setContentText(activity.getString(R.string.user_pdf_download_success));
					//Open the downloaded file
					File file = new File(path);
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setDataAndType(Uri.fromFile(file), "application/pdf");
					// The viewer is not kept in the task history once the user leaves it.
					intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					Intent intentChooser = Intent.createChooser(intent, activity.getString(R.string.user_pdf_open_file));
					PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, intentChooser, PendingIntent.FLAG_UPDATE_CURRENT);
					builder.setContentIntent(pendingIntent);
				} else {
					builder.setContentText(activity.getString(R.string.user_pdf_download_failure));
					activity.showMessage(R.string.error_not_available);
				}
				// In both outcomes the progress bar ends and auto-cancel is set. Reposting under
				// the same id replaces the in-progress notification.
				builder.setProgress(0, 0, false);
				builder.setAutoCancel(true);
				notificationManager.notify(offering.id, builder.build());
			}
		}.execute(offering.acf.pdf);
	}
}
