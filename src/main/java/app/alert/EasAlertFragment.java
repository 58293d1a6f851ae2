/*
 * Shows an emergency alert one page at a time, language by language, with a per-page countdown
 * that advances on its own. onViewCreated keeps the languages whose info is an emergency and sorts
 * them with the device language first. It then builds a PageSequence for the first language and
 * plays a packaged attention signal; when that signal ends, the language's own audio starts.
 * showPage draws the current page and restarts the countdown runnable. When the countdown reaches
 * zero with no alert audio playing, nextPage moves on: after a language's last page it switches to
 * the next language's sequence, and after the last language it closes the activity. The lifecycle
 * methods pause, resume and stop the shared Handler timer.
 */
package app.alert;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import alert.AlertInfo2;
import alert.AlertMessage;
import alert.AlertNotification;
import alert.Resource;

import app.analytics.AnalyticsTracker;
import app.analytics.Screen;
import app.assets.SystemSettings;
import app.fragments.FragmentBuilder;
import app.fragments.RootPage;
import app.logging.AppLog;
import app.strings.base.ResourceBundleLoader;

import system.ApplicationInfo;

import com.alvavia.android.flowpanama.R;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

public class EasAlertFragment extends RootPage<EasAlertView> {

	private final Handler handler;

	/**
	 * Ticks once a second on handler; it is the only runnable posted there, so removeCallbacks on
	 * it cancels the timer.
	 */
	private final Runnable countdownRunnable;

	private AlertNotification alert;

	private PageSequence pages;

	/**
	 * Language codes of the emergency infos, sorted by languageComparator; languageIndex selects
	 * the one being shown.
	 */
	private String[] languages;

	private Comparator<String> languageComparator;
	private int languageIndex;

	/**
	 * currentPage is 1-based and keeps counting across languages, so it is compared against
	 * pageCount, the page total of all languages.
	 */
	private int currentPage;
	private int pageCount;

	private static final List<String> IMAGE_TYPES;

	private static final List<String> AUDIO_TYPES;

	/**
	 * Seconds left on the current page; -1 means the timer is stopped, which onResume checks
	 * before reposting.
	 */
	private int countdown;

	/**
	 * Seconds per page, read once in onViewCreated.
	 */
	private int duration;

	private boolean paused;

	/**
	 * True while the current language's audio plays; the timer holds at zero instead of advancing
	 * until it clears.
	 */
	private boolean audioPlaying;

	private View.OnClickListener closeListener;

	private View.OnClickListener nextPageListener;
	static {
		IMAGE_TYPES = Arrays.asList(new String[] { "image/png", "image/jpeg", "image/gif", "image/bmp" });
		AUDIO_TYPES = Arrays.asList(new String[] { "audio/mpeg", "audio/vnd.wave", "audio/ogg" });
	}

	public EasAlertFragment() {
		super(EasAlertView.class);
		this.handler = new Handler();
		this.countdownRunnable = new Runnable()
		{
			@Override
			public final void run()
			{
				// While paused, the tick returns without reposting; onResume posts it again.
				if (EasAlertFragment.this.paused) {
					return;
				}
				if ((EasAlertFragment.this.countdown < 0) && (!EasAlertFragment.this.audioPlaying)) {
					return;
				}
				if (EasAlertFragment.this.getActivity() == null)
				{

					EasAlertFragment.this.stopCountdown();
					return;
				}
				EasAlertView easAlertView = (EasAlertView) EasAlertFragment.this.viewInterface;
				int remainingTime = EasAlertFragment.this.countdown;
				TextView countdownView = (TextView) easAlertView.view.findViewById(R.id.EASCountdown);
				countdownView.setText(String.valueOf(remainingTime));
				// Example with duration 3: ticks show 3, 2, 1 and 0 a second apart, and the fourth
				// tick, seeing 0 with no audio, advances; with audio still playing it keeps
				// showing 0 and checks again each second.
				if ((EasAlertFragment.this.countdown <= 0) && (!EasAlertFragment.this.audioPlaying))
				{
					EasAlertFragment.this.nextPage();
				}
				else
				{
					if (EasAlertFragment.this.countdown > 0) {
						EasAlertFragment.this.countdown -= 1;
					}
					// Removing before reposting keeps at most one tick pending, even if the
					// runnable was posted elsewhere meanwhile.
					EasAlertFragment.this.handler.removeCallbacks(EasAlertFragment.this.countdownRunnable);
					EasAlertFragment.this.handler.postDelayed(EasAlertFragment.this.countdownRunnable, 1000L);
				}
			}
		};
		this.closeListener = new View.OnClickListener()
		{
			@Override
			public final void onClick(View v)
			{
				EasAlertFragment.this.finishActivity();
			}
		};
		this.nextPageListener = new View.OnClickListener()
		{
			@Override
			public final void onClick(View v)
			{
				EasAlertFragment.this.nextPage();
			}
		};
	}

	private static int getAlertDuration()
	{
		// Falls back to 60 seconds when the service entry is absent or its attribute does not
		// parse as an integer; a parse failure is logged.
		ApplicationInfo serviceInfo = SystemSettings.getInstance().getService("com.alvavia.mint.eas");
		if (serviceInfo == null)
		{
			return 60;
		}

		String attributeName = "rogers.eas.duration";
		String attributeValue = serviceInfo.getAttribute(attributeName);
		try
		{
			return Integer.parseInt(attributeValue);
		}
		catch (Exception e)
		{
			AppLog.errorWithCause("Caught exception parsing integer from " + attributeName + ": '" + attributeValue + "'",
				e);
		}
		return 60;
	}

	private void showPage()
	{
		// Stopping first keeps a tick from the previous page from firing while this one is drawn.
		stopCountdown();

		EasAlertView alertView = this.viewInterface;
		int page = this.currentPage;
		int total = this.pageCount;
		String language = this.languages[this.languageIndex];
		String nextLanguage;
		// Only a language after the current one gets a next-language label, so the last language
		// shows none.
		if (this.languages.length >= 2 && this.languageIndex < this.languages.length - 1)
		{
			nextLanguage = this.languages[this.languageIndex + 1];
		}
		else
		{
			nextLanguage = null;
		}
		View contentView = alertView.view;
		if (contentView != null)
		{
			ResourceBundleLoader loader = new ResourceBundleLoader(alertView.getContext(), "eas_bundles");
			TextView pageNumberView = (TextView) contentView.findViewById(R.id.EASPageNumber);
			Button nextPageButton = (Button) contentView.findViewById(R.id.EASNextPage);
			// Page numbers and the next-page button appear only when the alert has several pages
			// across all languages; the button hides on the overall last page.
			if (total > 1)
			{
				ResourceBundle bundle = loader.getBundle("strings", language);
				pageNumberView.setText(String.format(bundle.getString("page_number"), Integer.valueOf(page),
					Integer.valueOf(total)));
				pageNumberView.setVisibility(View.VISIBLE);
				if (page < total)
				{
					nextPageButton.setText(bundle.getString("next_page"));
					nextPageButton.setVisibility(View.VISIBLE);
				}
				else
				{
					nextPageButton.setVisibility(View.GONE);
				}
			}
			else
			{
				nextPageButton.setVisibility(View.GONE);
				pageNumberView.setVisibility(View.GONE);
			}
			String nextLanguageText;
			if (nextLanguage != null)
			{
				// A missing bundle or key for the next language hides the label instead of failing
				// the page.
				try
				{
					ResourceBundle bundle = loader.getBundle("strings", nextLanguage);
					if (bundle != null)
					{
						nextLanguageText = bundle.getString("next_language");
					}
					else
					{
						nextLanguageText = null;
					}
				}
				catch (Exception e)
				{
					AppLog.warn("No translation for language '" + nextLanguage + "'");
					nextLanguageText = null;
				}
			}
			else
			{
				nextLanguageText = null;
			}
			TextView nextLanguageView = (TextView) alertView.view.findViewById(R.id.EASNextLanguage);
			if (nextLanguageText == null)
			{
				nextLanguageView.setVisibility(View.GONE);
			}
			else
			{
				nextLanguageView.setText(nextLanguageText);
				nextLanguageView.setVisibility(View.VISIBLE);
			}
		}

		PageSequence seq = this.pages;
		Bitmap image;
		// Indices below the image count are image pages, whose resource description is the file
		// path; later indices address descriptions.
		if (seq.index >= seq.pages.size())
		{
			image = null;
		}
		else
		{
			String filename = ((Resource) seq.pages.get(seq.index)).description;
			image = BitmapFactory.decodeFile(filename);
		}
		// A file that fails to decode falls through to the text branch.
		if (image != null)
		{
			String heading = this.pages.alert.headline;
			View pageView = ((EasAlertView) this.viewInterface).view;
			if (pageView != null)
			{
				((TextView) pageView.findViewById(R.id.EASHeading)).setText(heading);
				pageView.findViewById(R.id.EASDescription).setVisibility(View.GONE);
				ImageView imageView = (ImageView) pageView.findViewById(R.id.EASImage);
				imageView.setImageBitmap(image);
				imageView.setVisibility(View.VISIBLE);
			}
		}
		else
		{
			String heading = this.pages.alert.headline;
			PageSequence seq2 = this.pages;
			// Example: with 2 images and 3 descriptions, index 2 shows description[0] and index 4
			// shows description[2]; a failed image decode gives a negative index and a null
			// description.
			int index = seq2.index - seq2.pages.size();
			String description = index >= 0 ? seq2.alert.description[index] : null;
			View pageView = ((EasAlertView) this.viewInterface).view;
			if (pageView != null)
			{
				((TextView) pageView.findViewById(R.id.EASHeading)).setText(heading);
				pageView.findViewById(R.id.EASImage).setVisibility(View.GONE);
				TextView descriptionView = (TextView) pageView.findViewById(R.id.EASDescription);
				descriptionView.setText(description);
				descriptionView.setVisibility(View.VISIBLE);
			}
		}
		// Each page restarts the countdown from the full duration and posts the first tick at
		// once.
		this.countdown = this.duration;
		this.paused = false;
		this.handler.post(this.countdownRunnable);
	}

	private int getTotalPages()
	{
		if (this.alert == null)
		{
			return 0;
		}
		AlertMessage message = this.alert.alert;
		int totalPages = 0;
		// Example: English with 1 image and 2 descriptions plus French with 2 descriptions gives 3
		// + 2 = 5.
		for (String language : this.languages)
		{
			AlertInfo2 info = message.getInfo(language);
			totalPages += new PageSequence(info).getPageCount();
		}
		return totalPages;
	}

	/**
	 * Plays the first audio resource of the current language. audioPlaying holds the page advance
	 * until playback completes or fails. The stream is closed as soon as playAudio returns.
	 */
	private void playAudio()
	{
		AlertInfo2 info = this.pages.alert;
		Resource[] resources = info.resources;
		Resource audioResource = null;

		// The resource name is matched as a MIME type, and only the first audio resource is
		// played.
		for (Resource resource : resources)
		{
			String type = resource.name;
			boolean isAudio = AUDIO_TYPES.contains(type);
			if (isAudio) {
				audioResource = resource;
				break;
			}
		}
		if (audioResource == null) {
			return;
		}
		FileInputStream opened = null;
		try
		{
			File file = new File(audioResource.description);
			final FileInputStream stream = new FileInputStream(file);
			opened = stream;
			FileDescriptor fd = stream.getFD();
			if (!fd.valid()) {
				return;
			}
			// Set only once a valid descriptor exists, so an alert without audio never holds the
			// timer; the completion callback, the error callback and the catch all clear it.
			this.audioPlaying = true;
			this.viewInterface.playAudio(fd, 0, file.length(), new MediaPlayer.OnCompletionListener()
			{
				@Override
				public final void onCompletion(MediaPlayer mp)
				{
					EasAlertFragment.this.audioPlaying = false;
					try
					{
						stream.close();
					}
					catch (Exception e)
					{
						AppLog.errorWithCause("Caught exception closing input stream", e);
					}
				}
			}, new MediaPlayer.OnErrorListener()
			{
				@Override
				public final boolean onError(MediaPlayer mp, int what, int extra)
				{
					EasAlertFragment.this.audioPlaying = false;
					try
					{
						stream.close();
					}
					catch (Exception e)
					{
						AppLog.errorWithCause("Caught exception closing input stream", e);
					}
					return true;
				}
			});
		}
		catch (Exception e)
		{
			AppLog.errorWithCause("Caught exception loading audio resource", e);
			this.audioPlaying = false;
		}
		finally
		{
			// The player copies the descriptor in setDataSource, so the stream can be closed once
			// playAudio returns, also when the view swallowed a failure and no callback will come.
			if (opened != null)
			{
				try
				{
					opened.close();
				}
				catch (IOException closeError)
				{
					AppLog.errorWithCause("Caught exception closing input stream", closeError);
				}
			}
		}
	}

	protected final void finishActivity()
	{
		Activity activity = getActivity();
		if (activity != null) {
			activity.finish();
		}
	}

	public final void nextPage()
	{

		PageSequence seq = this.pages;
		seq.index += 1;
		// Example: with languages en and fr and 3 en pages, the third call sees index 3, switches
		// to fr's sequence and makes currentPage 4.
		boolean showingNextPage = seq.index < seq.getPageCount();

		if (!showingNextPage)
		{
			if (this.audioPlaying)
			{
				// The finished language's audio is cut off before the next language starts its
				// own.
				this.viewInterface.stopAudio();
				this.audioPlaying = false;
			}

			// Once the last language's pages are done, the activity closes instead of drawing
			// another page.
			if (this.languageIndex < this.languages.length - 1)
			{
				this.languageIndex += 1;
				AlertInfo2 nextInfo = this.alert.alert.getInfo(this.languages[this.languageIndex]);
				this.pages = new PageSequence(nextInfo);
				playAudio();
				showingNextPage = true;
			}

			if (!showingNextPage)
			{
				finishActivity();
				return;
			}
		}

		this.currentPage += 1;

		showPage();
	}

	protected final void stopCountdown()
	{
		// -1 marks the timer stopped, for both run and onResume.
		this.countdown = -1;
		this.handler.removeCallbacks(this.countdownRunnable);
	}

	@Override
	public final void onPageShown()
	{
		AnalyticsTracker.getInstance().sendPageview(Screen.EMERGENCY_ALERT);
	}

	@Override
	protected void extractParams(Bundle bundle)
	{
		super.extractParams(bundle);
		this.alert = ((AlertNotification) bundle.getParcelable("EASNotification"));
	}

	@Override
	public void onDestroyView()
	{
		// Stopped before the view goes away, so no pending tick touches it.
		stopCountdown();
		super.onDestroyView();
	}

	@Override
	public void onPause()
	{
		super.onPause();

		// Besides removing the tick, the flag makes a tick that is already running return without
		// reposting.
		this.paused = true;
		this.handler.removeCallbacks(this.countdownRunnable);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		if (this.paused)
		{
			this.paused = false;
			// A countdown of -1 means no page timer was running, so none is restarted.
			if (this.countdown >= 0)
			{
				this.handler.post(this.countdownRunnable);
			}
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		this.duration = getAlertDuration();

		// Built here because it reads the device language from resources, which needs the fragment
		// attached.
		this.languageComparator = new LanguageComparator();
		if (this.alert != null)
		{
			List<String> languageList = new ArrayList();
			Map<String, AlertInfo2> infos = this.alert.alert.infos;
			for (String language : infos.keySet())
			{
				AlertInfo2 info = (AlertInfo2) infos.get(language);
				// This is the same test EasNotificationListener uses to launch the screen, so a
				// notification launched from it leaves at least one language.
				boolean isEmergency = EasNotificationListener.isEmergency(info);
				if (isEmergency) {
					languageList.add(language);
				}
			}
			int languageCount = languageList.size();
			this.languages = ((String[]) languageList.toArray(new String[languageCount]));
			Arrays.sort(this.languages, this.languageComparator);

			// Starting at 1 makes the first page read as page 1 of pageCount.
			this.currentPage = 1;

			this.pageCount = getTotalPages();

			this.languageIndex = 0;
			AlertInfo2 firstInfo = this.alert.alert.getInfo(this.languages[this.languageIndex]);
			this.pages = new PageSequence(firstInfo);
		}
		this.viewInterface.view.findViewById(R.id.EASClose).setOnClickListener(this.closeListener);
		((Button) this.viewInterface.view.findViewById(R.id.EASNextPage)).setOnClickListener(this.nextPageListener);
		// The alert's own audio starts only after the attention signal completes.
		MediaPlayer.OnCompletionListener alertCompletionListener = new MediaPlayer.OnCompletionListener()
		{
			@Override
			public final void onCompletion(MediaPlayer mp)
			{
				EasAlertFragment.this.playAudio();
			}
		};
		try
		{
			Activity activity = getActivity();
			String assetName = "Canadian_Alerting_Attention_Signal_8sec.mp3";
			AssetManager manager = activity.getAssets();
			AssetFileDescriptor assetFd = manager.openFd(assetName);
			try
			{
				FileDescriptor fd = assetFd.getFileDescriptor();
				this.viewInterface.playAudio(fd, assetFd.getStartOffset(), assetFd.getLength(), alertCompletionListener, null);
			}
			finally
			{
				// Closing right after playAudio relies on setDataSource having taken its own copy
				// of the descriptor, as playAudio's finally block also does.
				assetFd.close();
			}
		}
		catch (IOException e)
		{
			AppLog.errorWithCause(
				"Caught exception loading Alerting Attention Signal from package asset 'Canadian_Alerting_Attention_Signal_8sec.mp3'",
				e);
		}
		showPage();
	}

	// Puts the device's language first, the rest in natural order
	private final class LanguageComparator implements Comparator {

		private final String language;

		public LanguageComparator() {
			// The device language is read once, when the comparator is built.
			this.language = getResources().getConfiguration().locale.getLanguage();
		}

		@Override
		public final int compare(Object left, Object right) {
			String leftString = (String) left;
			String rightString = (String) right;
			if (leftString == null) {
				if (rightString == null) {
					return 0;
				}
				return 1;
			}
			// Example with device language fr: en, fr, es sorts to fr, en, es.
			if (this.language.equals(leftString)) {
				return this.language.equals(rightString) ? 0 : -1;
			}
			if (this.language.equals(rightString)) {
				return 1;
			}
			return leftString.compareTo(rightString);
		}
	}

	// Image pages of one language's alert, followed by its text descriptions
	private final class PageSequence {

		final AlertInfo2 alert;

		final List<Resource> pages;

		/**
		 * Position within this language's pages, bounded by getPageCount.
		 */
		int index;

		public PageSequence(AlertInfo2 alert) {
			this.alert = alert;
			this.pages = buildPages();
			this.index = 0;
		}

		private List<Resource> buildPages() {
			List<Resource> pages = new ArrayList();
			for (Resource resource : this.alert.resources) {
				String type = resource.name;
				if (EasAlertFragment.IMAGE_TYPES.contains(type)) {
					pages.add(resource);
				}
			}
			return pages;
		}

		final int getPageCount() {
			return this.pages.size() +
				this.alert.description.length;
		}
	}

	/**
	 * EasActivity builds the fragment through this with the notification under "EASNotification",
	 * which extractParams reads back.
	 */
	public static final class Factory extends FragmentBuilder<EasAlertFragment> {

		public Factory() {
			super(EasAlertFragment.class);
		}
	}
}
