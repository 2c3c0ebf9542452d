/*
 * Runs a sound screen of twelve raw-resource tracks shown in a grid through RingtoneAdapter. One
 * MediaPlayer field is replaced by playTrack for each chosen track. A seek bar, a play/pause
 * button and a sleep timer are kept in step with that player. updateProgress copies the player
 * position to the seek bar and posts a PlayerRunnable every second while audio plays. The timer
 * duration comes back from TimerItemsActivity under request code 1. Much state is public or
 * package-visible so that the listener and adapter objects given this fragment can reach it.
 */
package pelmerio.kisasalanbiyae.part4.fragments;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import pelmerio.kisasalanbiyae.part4.R;
import pelmerio.kisasalanbiyae.part4.activities.MainActivity;
import pelmerio.kisasalanbiyae.part4.activities.TimerItemsActivity;
import pelmerio.kisasalanbiyae.part4.adapters.RingtoneAdapter;
import pelmerio.kisasalanbiyae.part4.model.IconStyle;
import pelmerio.kisasalanbiyae.part4.model.PlayerSettings;

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
@SuppressLint("New Api")
public class PlayerFragment extends android.support.v4.app.r {

	
	
	private static int viewReady=0;
	/**
	 * Static, so every instance shares one value; view creation sets it to the highest index in
	 * trackItems.
	 */
	public static int lastTrackIndex=0;
	public int repeatMode;
	private View rootView;
	/**
	 * Position picked in TimerItemsActivity: 0 to 8 map to fixed cases, and any other value takes
	 * the default branch.
	 */
	int timerChoice;
	
	public Button stopButton;
	public Button nextButton;
	public Button setTimerButton;
	public Button playStopButton;
	public Button repeatButton;
	public Button previousButton;
	public Button settingsButton;
	ImageView playingIndicator;
	
	private GridView trackGrid;
	public RingtoneAdapter gridAdapter;
	// MediaPlayer
	private MediaPlayer mediaPlayer;
	public SeekBar progressSeekBar;
	NumberPicker numberPicker;
	
	
	private CountDownTimer countDownTimer;
	TextView timeTextView;
	private long timerMillis;
	/**
	 * Created at construction, while timerMillis still holds its default 0; the result handler
	 * replaces it with a timer built from the chosen duration.
	 */
	PlayerCountdownTimer timer = new PlayerCountdownTimer(this, timerMillis, 1000);

	/**
	 * Created with the fragment, so it posts to the thread that constructed it; updateProgress
	 * uses it for the one-second updates.
	 */
	private final Handler handler = new Handler();
	IconStyle[] trackStyles;
	private PlayerSettings[] trackItems;
	/**
	 * Holds the raw resource id most recently passed to playTrack.
	 */
	int currentTrackId;
	
	/**
	 * Two values are assigned: with "stop", updateProgress rewinds to zero once the player is not
	 * playing; with "pause", it keeps the position.
	 */
	String playbackState = "stop";
	

	private String streamUrl = "http//:stream.example";
	
	
	private void initPlayControls(){
		
	    // play button
		playStopButton = (Button)rootView.findViewById(R.id.ButtonPlayStop);
		playStopButton.setBackgroundResource(R.drawable.button_selector_play);

	    // seekbar
		progressSeekBar = (SeekBar)rootView.findViewById(R.id.seekBar);
		progressSeekBar.setMax(mediaPlayer.getDuration());




	    // progress bar, click to change position, or touch drag
		progressSeekBar.setOnTouchListener(new PlayerTouchListener(this));
	    
	}	 // initPlayControls

	
	
	/**
	 * Pausing records "pause" so updateProgress keeps the position. Starting records "stop" and
	 * calls updateProgress, so the updates resume, and if updateProgress later finds the player
	 * idle it rewinds to zero.
	 */
	final void togglePlayback(){
	    // toggle playback
	    if (mediaPlayer.isPlaying()){
	        mediaPlayer.pause();
	        playStopButton.setBackgroundResource(R.drawable.play);  
	        playbackState = "pause";
	        

	    }else if(!mediaPlayer.isPlaying()){
	        mediaPlayer.start();
	        updateProgress(); // update progress bar

		    
	        playStopButton.setBackgroundResource(R.drawable.pause);  
	        playbackState = "stop";

	        
	    }
	    
	} // togglePlayback

	
	
	final void openTimerSettings(){

			// TimerItemsActivity is opened only when a player exists; its answer comes back to the
			// result handler under request code 1.
			if (mediaPlayer!=null ) {
			
				    Intent intent = new Intent(h(), TimerItemsActivity.class);
				    a(intent, 1);

				 }

				    final LayoutInflater inflater = LayoutInflater.from(h());
				    View v = inflater.inflate(R.layout.cities_layout, null);
				    TextView t = (TextView) v.findViewById(R.id.country_name);

	}

	
	
	/**
	 * The view must be a SeekBar, or the cast throws. The bar's position is applied only while the
	 * player is playing; when paused, the player stays where it was.
	 */
	void seekToProgress(View view){
	    if (mediaPlayer.isPlaying()){
	        SeekBar sb = (SeekBar)view;
	        mediaPlayer.seekTo(sb.getProgress());
	        
	    }
	    
	}
	
	
	public void stopPlayback() {
        // Stop playback and use setProgress(0) to make the SeekBar's
        // display return to the beginning


        mediaPlayer.pause();

        // Pausing and rewinding, rather than calling stop(), lets the MediaPlayer start() again
        // without a prepare step.
        mediaPlayer.seekTo(0);
	    // A stop also cancels the sleep timer and resets its label and the seek bar to zero.
	    timer.cancel();
	    timeTextView.setText("00:00");
	    progressSeekBar.setProgress(0);
	    
	    mediaPlayer.setLooping(false);
	    

	    playStopButton.setBackgroundResource(R.drawable.play);  

    } // stopPlayback
	
	
	
	
	
	
	public MediaPlayer getMediaPlayer() {
	    return mediaPlayer;
	}


	/**
	 * Each call builds a new track list, adapter and MediaPlayer, replacing whatever the fields
	 * held before.
	 */
	@Override
	public View a(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
	
			h().getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
					android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		

		
		rootView = inflater.inflate(R.layout.fragment_player, container, false);
		
		
		// Twenty style objects are made, but only indices 0 to 11 go into trackItems, one per
		// item.
		trackStyles = new IconStyle[20];
		
		for (int i = 0; i < trackStyles.length; i++) {
			trackStyles[i] = new IconStyle();
		}

		
		// pack into the trackItems
		trackItems = new PlayerSettings[] {
				new PlayerSettings(0, R.string.s1, R.raw.s00, R.drawable.s1,trackStyles[0]),
				new PlayerSettings(1, R.string.s2, R.raw.s01, R.drawable.s1,trackStyles[1]),
				new PlayerSettings(2, R.string.s3, R.raw.s02, R.drawable.s1,trackStyles[2]),
				new PlayerSettings(3, R.string.s4, R.raw.s03, R.drawable.s1,trackStyles[3]),
				new PlayerSettings(4, R.string.s5, R.raw.s04, R.drawable.s1,trackStyles[4]),
				new PlayerSettings(5, R.string.s6, R.raw.s05, R.drawable.s1,trackStyles[5]),
				new PlayerSettings(6, R.string.s7, R.raw.s06, R.drawable.s1,trackStyles[6]),
				new PlayerSettings(7, R.string.s8, R.raw.s07, R.drawable.s1,trackStyles[7]),
				new PlayerSettings(8, R.string.s9, R.raw.s08, R.drawable.s1,trackStyles[8]),
				new PlayerSettings(9, R.string.s10, R.raw.s09, R.drawable.s1,trackStyles[9]),
				new PlayerSettings(10, R.string.s11, R.raw.s10, R.drawable.s1,trackStyles[10]),
				new PlayerSettings(11, R.string.s12, R.raw.s11, R.drawable.s1,trackStyles[11]),

				
		};
		// Must equal trackItems.length - 1: twelve entries give 11, so adding or removing an entry
		// needs this changed too.
		lastTrackIndex = 11;
		
		
		// Casts h() to MainActivity, so this throws ClassCastException unless h() returns a
		// MainActivity.
		gridAdapter = new RingtoneAdapter(h(),
				R.layout.row, trackItems, this, (MainActivity)h());

		
		settingsButton = (Button)rootView.findViewById(R.id.settings);
		
		
		AdView adView = (AdView)rootView.findViewById(R.id.adView);
		com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.f()
				.a();
		adView.a(adRequest);
		

		
		// initialize the gridview
		trackGrid = (GridView) rootView.findViewById(R.id.grid);
		trackGrid.setAdapter(gridAdapter);

		 
		// This player has no data source; playTrack releases it and creates a replacement for the
		// chosen track.
		mediaPlayer = new MediaPlayer();
		
		 
		 Typeface font = Typeface.createFromAsset(h().getAssets(),
				 "fonts/digital_7.ttf");
		
		timeTextView = (TextView) rootView.findViewById(R.id.TimeTextView);
		
		stopButton = (Button) rootView.findViewById(R.id.media_stop);
		stopButton.setOnClickListener(new PlayerStopClickListener(this));

		// "00:00" is the label for no timer, the same one used by case 8 and the default case.
		timeTextView.setText("00:00");
		timeTextView.setTypeface(font);
		timerMillis = 0;
		setTimerButton = (Button) rootView.findViewById(R.id.button_set_timer);
		nextButton = (Button) rootView.findViewById(R.id.buttonnext);
		previousButton = (Button) rootView.findViewById(R.id.buttonprevious);
		repeatButton = (Button) rootView.findViewById(R.id.buttonrepeat);
		playingIndicator = (ImageView) rootView.findViewById(R.id.is_playing);


		setTimerButton.setOnClickListener(new PlayerResetClick(this));


			settingsButton.setOnClickListener(new PlayerTabZeroClick(this));


		viewReady=1;

		
	    if (countDownTimer != null){

				countDownTimer.cancel();
			    countDownTimer.start();

	    }



		// Must run after the MediaPlayer is created above, because it reads getDuration().
		initPlayControls();
		
	    // Reset to 0 on every view creation, before PlayerRepeatClick is attached.
	    repeatMode=0; 
		
		repeatButton.setOnClickListener(new PlayerRepeatClick(this));
		
		numberPicker = new NumberPicker(h());



		

		return rootView;
	}
	
	/**
	 * soundResource is a raw resource id passed to MediaPlayer.create, not a grid position. The old
	 * player is stopped if it is playing, and released in any case.
	 */
	public void playTrack(int soundResource) {
		
		currentTrackId = soundResource;
	    // MediaPlayer
		if (mediaPlayer.isPlaying()){
            mediaPlayer.stop();
		}
		mediaPlayer.release();
		
		
		mediaPlayer = MediaPlayer.create(h(), soundResource);
		mediaPlayer.start(); // no need to call prepare(); create() does that for you
		// The seek bar range becomes the new track's duration in milliseconds, the same unit
		// updateProgress writes from getCurrentPosition.
		progressSeekBar.setMax(mediaPlayer.getDuration());
		updateProgress(); // update progress bar
		// Listeners are reinstalled on each call. The play/stop button gets its click listener
		// only here, so it has none until a track is chosen.
		progressSeekBar.setOnTouchListener(new PlayerSecondTouchListener(this));
		playStopButton.setBackgroundResource(R.drawable.pause);
		playStopButton.setOnClickListener(new PlayerOptionsClick(this));
	

	}
	
	
	
	
	@Override
	public void a(int requestCode, int resultCode, Intent data) {

	  // Only request code 1 with RESULT_OK is handled; any other code or result leaves the timer,
	  // label and duration unchanged.
	  if (requestCode == 1)
		   {
			  
				if (resultCode == Activity.RESULT_OK)
				  {
					
					
					// A missing "time" extra gives 0, which selects the 30-second case.
					timerChoice = data.getIntExtra("time", 0);
				    
				    // Each case cancels the current timer, then sets the label, duration and
				    // button icon. For example, choice 3 gives 10 * 60 * 1000 = 600000 ms and
				    // "10:00". Choice 7 stores 1 ms as a marker for an open-ended timer, and 8 or
				    // any other value clears it.
				    switch (timerChoice){
				    case 0:
					    timer.cancel();
					    timeTextView.setText("00:30");
					    timerMillis = 30000;
					    setTimerButton.setBackgroundResource(R.drawable.timer_actif);
				    	break;
				    case 1:
					    timer.cancel();
					    timeTextView.setText("01:00");
					    timerMillis = 60000;
					    setTimerButton.setBackgroundResource(R.drawable.timer_actif);
				    	break;
				    case 2:
					    timer.cancel();
					    timeTextView.setText("05:00");
					    timerMillis = 300000;
					    setTimerButton.setBackgroundResource(R.drawable.timer_actif);
				    	break;
				    case 3:
					    timer.cancel();
					    timeTextView.setText("10:00");
					    timerMillis = 600000;
					    setTimerButton.setBackgroundResource(R.drawable.timer_actif);
				    	break;
				    case 4:
					    timer.cancel();
					    timeTextView.setText("15:00");
					    timerMillis = 900000;
					    setTimerButton.setBackgroundResource(R.drawable.timer_actif);
				    	break;
				    case 5:
					    timer.cancel();
					    timeTextView.setText("30:00");
					    timerMillis = 1800000;
					    setTimerButton.setBackgroundResource(R.drawable.timer_actif);
				    	break;
				    case 6:
					    timer.cancel();
					    timeTextView.setText("60:00");
					    timerMillis = 3600000;
					    setTimerButton.setBackgroundResource(R.drawable.timer_actif);
				    	break;
				    case 7:
					    timer.cancel();
					    timeTextView.setText("--:--");
					    timerMillis = 1;
					    setTimerButton.setBackgroundResource(R.drawable.timer_actif);
				    	break;
				    case 8:
					    timer.cancel();
					    timeTextView.setText("00:00");
					    timerMillis = 0;
					    setTimerButton.setBackgroundResource(R.drawable.timer_inactif);
				    	break;
				    	default:
						    timer.cancel();
						    timeTextView.setText("00:00");
						    timerMillis = 0;
						    setTimerButton.setBackgroundResource(R.drawable.timer_inactif);
						    break;
				    }
				    
				    if (mediaPlayer!=null) {

					    // A new timer with a 1000 ms tick replaces the old one. It is started only
					    // for real durations: 0 turns looping off, and 1 leaves it stopped with
					    // "--:--" shown.
					    timer = new PlayerCountdownTimer(this, timerMillis, 1000);
				    
					    
					    
					    if (timerMillis == 0){
						    mediaPlayer.setLooping(false);

					    } else 
					      if (timerMillis == 1){
								    timer.cancel();
								    timeTextView.setText("--:--");

					    		}else timer.start();
				    
					    
				    } else if (mediaPlayer==null) {
																			Toast.makeText(h(), "No mediaplayer", Toast.LENGTH_SHORT).show();
				    	
				    }
				    
				    // Set only after an OK timer result.
				    MainActivity.returnOnPause = 1;
				  }

			}

	}

	// Updates the progress bar and the play button state.
	public void updateProgress() {
	      // Called from togglePlayback and playTrack; the seek bar is first set from the player's
	      // current position in milliseconds.
	      progressSeekBar.setProgress(mediaPlayer.getCurrentPosition());

	        if (mediaPlayer.isPlaying()) {
	            // A follow-up is posted only while the player is playing, so a call made while
	            // idle schedules nothing further.
	            handler.postDelayed(new PlayerRunnable(this), 1000);
	        }
	        
	        // Idle with state "stop": the player is rewound and the bar and button reset. This
	        // path runs after togglePlayback has started playback and the player is later found
	        // not playing.
	        if(!mediaPlayer.isPlaying() && playbackState=="stop"){
				 mediaPlayer.pause();

		        mediaPlayer.seekTo(0);
	            playStopButton.setBackgroundResource(R.drawable.play);  
	            progressSeekBar.setProgress(0);
	            System.out.println("TEST 1");
	            
	
	        } 
	        
	        // Idle with state "pause": the button shows play and the bar keeps the current
	        // position, without rewinding.
	        if(!mediaPlayer.isPlaying() && playbackState=="pause"){
				 mediaPlayer.pause();

		     
	            playStopButton.setBackgroundResource(R.drawable.play);  
	            progressSeekBar.setProgress(mediaPlayer.getCurrentPosition());
	        	System.out.println("TEST 2");

	            
	
	        } 
	}
	
	@Override
	public void e() {

		super.e();
	   
	}
	
	 @Override
	 public void r() {
	   
	        // After the superclass call, the adapter's popup menu is dismissed if its shown flag
	        // is 1. Any exception, including one from a null popupMenu, is caught and ignored.
	        super.r();

				  
			  try {
				     if(gridAdapter.popupMenu.shown==1) {
				    	 gridAdapter.popupMenu.dismiss();
				     }
			  }
			  
			  catch (Exception e) {

			  }
	        
         
	    
	    }
	

}
