/*
 * Builds the entry screen. The view-creation method inflates the layout, sets the full-screen
 * window flag and loads a banner. It creates six interstitial objects, gives each its own listener
 * class, and starts loading all six. It then applies one font asset to six buttons and gives each
 * button its own click listener. The store helpers share tryStartActivity: each tries a market:
 * URI first, falls back to the https store URL, and shows a toast only if both fail.
 */
package pelmerio.kisasalanbiyae.part4.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import pelmerio.kisasalanbiyae.part4.R;

public class Entree extends android.support.v4.app.r {

	private View rootView;

	/**
	 * Six separate ad objects, each created and loaded in the view-creation method with its own
	 * listener. RateAppClickListener reads interstitialAd2, and InterstitialClosedListener calls
	 * loadInterstitialAd1 again.
	 */
	com.google.android.gms.ads.j interstitialAd1;
	com.google.android.gms.ads.j interstitialAd2;
	com.google.android.gms.ads.j interstitialAd3;
	com.google.android.gms.ads.j interstitialAd4;
	com.google.android.gms.ads.j interstitialAd5;
	com.google.android.gms.ads.j interstitialAd6;

	/**
	 * Each button gets the same font asset and its own click listener class during view creation.
	 */
	Button enterButton;
	Button quitButton;
	Button shareButton;
	Button followButton;
	Button rateButton;
	Button moreAppsButton;


	// Load the fullscreen ad.
	final void loadInterstitialAd1() {
		// A fresh request is built on every call, so this method can be run again after the first
		// load, as InterstitialClosedListener does.
		AdRequest adRequest = new com.google.android.gms.ads.f()
				.b("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
				.a();
		interstitialAd1.a(adRequest);
	}


	/**
	 * Same request-and-load steps as loadInterstitialAd1, applied to interstitialAd2; loaders 3 to
	 * 6 differ only in the field they load.
	 */
	final void loadInterstitialAd2() {
		AdRequest adRequest = new com.google.android.gms.ads.f()
				.b("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
				.a();
		interstitialAd2.a(adRequest);
	}


	final void loadInterstitialAd3() {
		AdRequest adRequest = new com.google.android.gms.ads.f()
				.b("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
				.a();
		interstitialAd3.a(adRequest);
	}


	final void loadInterstitialAd4() {
		AdRequest adRequest = new com.google.android.gms.ads.f()
				.b("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
				.a();
		interstitialAd4.a(adRequest);
	}


	final void loadInterstitialAd5() {
		AdRequest adRequest = new com.google.android.gms.ads.f()
				.b("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
				.a();
		interstitialAd5.a(adRequest);
	}


	final void loadInterstitialAd6() {
		AdRequest adRequest = new com.google.android.gms.ads.f()
				.b("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
				.a();
		interstitialAd6.a(adRequest);
	}

	/**
	 * True unless a(intent) throws ActivityNotFoundException, which lets the store helpers try a
	 * fallback URI instead of crashing; any other exception still propagates to the caller.
	 */
	private boolean tryStartActivity(Intent intent)
	{
		boolean returnValue = true;

		try
		{
			a(intent);
		}
		catch (ActivityNotFoundException e)
		{
			returnValue = false;
		}

		return returnValue;
	}



	/**
	 * Puts the app_name string in the subject and this app's store link in the text, wrapped in a
	 * chooser titled "Share via". This does not go through tryStartActivity, so an
	 * ActivityNotFoundException here is not caught.
	 */
	public void shareApp(){

		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, h().getString(R.string.app_name));
		sharingIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=pelmerio.kisasalanbiyae.part4");
		a(Intent.createChooser(sharingIntent, "Share via"));


	}

	// Opens the store page of part 5.
	public void openMarketForNextPart(){

		// The same intent object is reused for the fallback: only its data URI changes from the
		// market: scheme to the https store URL. The package named here is a different app from
		// this one.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://details?id=kisasalanbiya.qisasanbiya.part5"));

		if (!tryStartActivity(intent))
		{
			intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=kisasalanbiya.qisasanbiya.part5"));

			if (!tryStartActivity(intent))
			{
				Toast.makeText(h().getApplicationContext(), "Could not open Android market, please install the market app.", Toast.LENGTH_SHORT)
						.show();
			}
		}

	}

	public void openMarketForThisApp(){

		// Same two-step fallback as openMarketForNextPart, pointed at this app's own package;
		// RateAppClickListener calls it when its interstitialAd2 check returns false.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://details?id="+"pelmerio.kisasalanbiyae.part4"));

		if (!tryStartActivity(intent))
		{
			intent.setData(Uri.parse("https://play.google.com/store/apps/details?id="+"pelmerio.kisasalanbiyae.part4"));

			if (!tryStartActivity(intent))
			{
				Toast.makeText(h().getApplicationContext(), "Could not open Android market, please install the market app.", Toast.LENGTH_SHORT)
						.show();
			}
		}

	}


	public void openDeveloperPage(){

		// Same market:-then-https fallback, aimed at a developer listing rather than a single app.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://developer?id=ExampleDeveloper"));

		if (!tryStartActivity(intent))
		{
			intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));

			if (!tryStartActivity(intent))
			{
				Toast.makeText(h().getApplicationContext(), "Could not open Android market, please install the market app.", Toast.LENGTH_SHORT)
						.show();
			}
		}

	}


	/**
	 * Order within this method: each interstitial is constructed before its listener is attached,
	 * and all listeners are attached before any load starts, so no load callback can arrive before
	 * its listener is set.
	 */
	@Override
	public View a(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		// The flag is passed as both value and mask, so only the full-screen bit of the window
		// from h() changes.
		h().getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
				android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);


		rootView = inflater.inflate(R.layout.fragment_entree, container, false);

		AdView adView = (AdView)rootView.findViewById(R.id.adView);
		// Built without the b(...) step that the interstitial loaders add.
		AdRequest adRequest = new com.google.android.gms.ads.f()
				.a();
		adView.a(adRequest);


		// All six objects are constructed with h() and given the same ad unit string through
		// a(...).
		interstitialAd1 = new com.google.android.gms.ads.j(h());
		interstitialAd1.a("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

		interstitialAd2 = new com.google.android.gms.ads.j(h());
		interstitialAd2.a("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

		interstitialAd3 = new com.google.android.gms.ads.j(h());
		interstitialAd3.a("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

		interstitialAd4 = new com.google.android.gms.ads.j(h());
		interstitialAd4.a("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

		interstitialAd5 = new com.google.android.gms.ads.j(h());
		interstitialAd5.a("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

		interstitialAd6 = new com.google.android.gms.ads.j(h());
		interstitialAd6.a("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");


		enterButton = (Button)rootView.findViewById(R.id.enterbutton);
		// Typeface.createFromAsset throws if the asset path does not exist, so renaming the font
		// file breaks view creation for every button below.
		Typeface enterFont = Typeface.createFromAsset(h().getAssets(),
				"fonts/JF Flat regular.ttf");
		enterButton.setTypeface(enterFont);


		quitButton = (Button)rootView.findViewById(R.id.buttonQuit);
		Typeface quitFont = Typeface.createFromAsset(h().getAssets(),
				"fonts/JF Flat regular.ttf");
		quitButton.setTypeface(quitFont);

		rateButton = (Button)rootView.findViewById(R.id.rateappbutton);
		Typeface rateFont = Typeface.createFromAsset(h().getAssets(),
				"fonts/JF Flat regular.ttf");
		rateButton.setTypeface(rateFont);

		moreAppsButton = (Button)rootView.findViewById(R.id.moreappbutton);
		Typeface moreAppsFont = Typeface.createFromAsset(h().getAssets(),
				"fonts/JF Flat regular.ttf");
		moreAppsButton.setTypeface(moreAppsFont);

		shareButton = (Button)rootView.findViewById(R.id.buttonShareApp);
		Typeface shareFont = Typeface.createFromAsset(h().getAssets(),
				"fonts/JF Flat regular.ttf");
		shareButton.setTypeface(shareFont);

		followButton = (Button)rootView.findViewById(R.id.buttonFollowUs);
		Typeface followFont = Typeface.createFromAsset(h().getAssets(),
				"fonts/JF Flat regular.ttf");
		followButton.setTypeface(followFont);


		// Set listeners on the interstitial ads.
		interstitialAd1.a(new InterstitialClosedListener(this));

		interstitialAd2.a(new EntreeAdClosedListener(this));

		interstitialAd3.a(new EntreeAdLoadedListener(this));

		interstitialAd4.a(new EntreeAdRefreshListener(this));

		interstitialAd5.a(new EntreeAdMainActivityListener(this));

		interstitialAd6.a(new EntreeAdNextListener(this));


		// Start loading the advertisement.
		loadInterstitialAd1();

		loadInterstitialAd2();

		loadInterstitialAd3();

		loadInterstitialAd4();

		loadInterstitialAd5();

		loadInterstitialAd6();


		// rateButton's listener calls b() on interstitialAd2 when a() on it returns true, and
		// otherwise calls openMarketForThisApp.
		enterButton.setOnClickListener(new EntreeMainActivityTabClick(this));

		quitButton.setOnClickListener(new EntreeExitClick(this));

		shareButton.setOnClickListener(new EntreeShareClick(this));

		rateButton.setOnClickListener(new RateAppClickListener(this));

		moreAppsButton.setOnClickListener(new EntreePlayToggleClick(this));

		followButton.setOnClickListener(new EntreeOtherAppClick(this));


		return rootView;
	}


}
