/*
 * Runs a joke lie detector screen: pressing and holding the start area starts scan sound,
 * vibration and needle and logo animations, and letting go or an animation ending stops them. A
 * random number picked on each press decides whether "False" (red screen, needle to 70 degrees) or
 * "True" (green screen, needle to -70 degrees) is shown. The activity listens to all five loaded
 * animations, so animation start and end callbacks drive the result display and rebuild the ding
 * player. The back key goes to the ad SDK's exit interstitial instead of closing directly.
 */
package com.jalribex.liedetectorjoke;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ironsource.mobilcore.MobileCore;
import com.mobilecorestats.ra4.RAmanager;

import java.util.Random;

public class Main extends Activity implements Animation.AnimationListener{


	public static final int STATE_INIT_FROM_WIDGET= 11;
	private int current_start_state=0;
    
    /**
     * Set to 0..7 on each press; only its parity is read, in onAnimationEnd.
     */
    int randno;
	
	/**
	 * Start angle for the next "False" needle rotation; after the first one it stays at 70.
	 */
	float currentDegree=0f;
	
	/**
	 * Start angle for the next "True" needle rotation; after the first one it stays at -70.
	 */
	float currentDegree1=0f;
	
	//Vars
	Context context;
	TextView val;
	RelativeLayout imgscreen;
	ImageView music;
	int count=0;
	int count1=0;
	ImageView imgthumb,needle,imgLogo;
	RelativeLayout btnStart;
	MediaPlayer mp,mp2;
	Button speak_bt,volume_bt;
	boolean flag=false;
	int test_number=0;
	Vibrator vibrat;
	Animation animMove,animblink,animblink2,animanalyze,animblink3;
	int i=0;
	int ch=0;
	
 @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RAmanager.setContentView(this,R.layout.main,true);
        val=findViewById(R.id.tv_value);
        imgscreen=findViewById(R.id.imgscreen);
        needle=findViewById(R.id.imageView2);
        imgLogo=findViewById(R.id.imgLogo);
        imgthumb=findViewById(R.id.imgthumb);
        btnStart=findViewById(R.id.imageView1);
        speak_bt=findViewById(R.id.speakbt);
        volume_bt=findViewById(R.id.volumebt);
        final Typeface typeface = Typeface.createFromAsset(getAssets(), "Digireu_.ttf"); 
        val.setTypeface(typeface);
        
        vibrat=(Vibrator)getSystemService(VIBRATOR_SERVICE);
        
        animMove=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.move);
        animblink=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.blink);
        animblink2=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.blink_to);
        animblink3=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.blink_th);
        animanalyze=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.analyze);
        
        animMove.setAnimationListener(this);
        animblink.setAnimationListener(this);
        animblink2.setAnimationListener(this);
        animblink3.setAnimationListener(this);
        animanalyze.setAnimationListener(this);
        
        // Starting this animation also fires onAnimationStart, the only place mp2 is created; the
        // touch handler reads mp2 without a null check, so an animation must have started before
        // the first press.
        imgthumb.startAnimation(animblink3);
        btnStart.setBackgroundResource(R.drawable.thumb_pre);
        
        btnStart.setOnTouchListener(new View.OnTouchListener() {

		    @Override
		    public boolean onTouch(View v, MotionEvent event) {
		        int eventaction = event.getAction();

		        switch (eventaction) {
		        case MotionEvent.ACTION_DOWN:
		        
		        	
		        	// A ding still playing from the last result is stopped before a new scan
		        	// begins.
		        	if(mp2.isPlaying())
		        		mp2.stop();
		        	 Random rnd = new Random();
		        	 randno = rnd.nextInt(8);
		        	
		        	val.setText("Analyzing...");
		        	val.startAnimation(animblink3);
		        	imgthumb.setVisibility(View.GONE);
		        	btnStart.setBackgroundResource(R.drawable.thumb_selector);
		        	imgscreen.setBackgroundResource(R.drawable.screen_selector);
		        	// The scan player from the previous press is released before a new one is
		        	// made, so only one is held at a time.
		        	if(mp!=null)
		        		mp.release();
		        	 mp=MediaPlayer.create(getBaseContext(), R.raw.scan);
				 	 mp.start();
				 	 vibrat.vibrate(40);
				 	 // This 5000 ms vibration replaces the 40 ms one and lasts until cancel() on
				 	 // release or at animation end.
				 	 vibrat.vibrate(5000);
				 	 imgLogo.setVisibility(View.VISIBLE);
				 	 imgLogo.startAnimation(animMove);
				 	 needle.startAnimation(animanalyze);
		           break;
		        

		        case MotionEvent.ACTION_UP:
		        	 val.clearAnimation();
		        	imgLogo.setVisibility(View.INVISIBLE);
		        	imgthumb.setVisibility(View.VISIBLE);
		        	btnStart.setBackgroundResource(R.drawable.thumb_pre);
		        	vibrat.cancel();
		        	imgLogo.clearAnimation();
		        	needle.setVisibility(View.INVISIBLE);
		        	// mp was created on the matching ACTION_DOWN, so it is set here.
		        	mp.stop();
		        	mp2.stop();
		        	test_number++;
		        	if(test_number%5==0)
		        	{
		        		}
				 	 break;
		        }
		        return true;
		    }
		});
        

			 
        
        }


/**
 * Runs when any of the five listened animations ends, so it can fire several times per press.
 */
public void onAnimationEnd(Animation animation) {
	
	val.clearAnimation();
	vibrat.cancel();
	imgLogo.clearAnimation();
	btnStart.setBackgroundResource(R.drawable.thumb_pre);
	imgLogo.setVisibility(View.INVISIBLE);
	imgthumb.setVisibility(View.VISIBLE);
	needle.setVisibility(View.INVISIBLE);
	mp.stop();
	// even random number shows "False", odd shows "True"
	int chk=randno%2;
	if(chk==0)
	{
		// count and count1 let only the first end of a given result play the ding and rotate the
		// needle; the opposite result or the next animation start clears them. Example: randno 6
		// gives chk 0, count 0 shows "False" and sets count 1, so a later end with an even value
		// does nothing.
		if(count==0)
		{
			mp2.start();
    		
			val.setText("False");
			imgscreen.setBackgroundResource(R.drawable.screen_red);
			RotateAnimation rotate;
			// Rotates about the needle's centre (0.5 of its width and height); fillAfter keeps it
			// at the final angle.
			rotate = new RotateAnimation(currentDegree, 70f,
					Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
					0.5f);
			rotate.setDuration(1000);
			rotate.setFillAfter(true);
			needle.startAnimation(rotate);
			currentDegree=70f;
			count++;
			count1=0;
		}
			
	}
	else{
		if(count1==0)
		{
			mp2.start();
			
			imgscreen.setBackgroundResource(R.drawable.screen_green);
			val.setText("True");
			RotateAnimation rotate;
			rotate = new RotateAnimation(currentDegree1, -70f,
					Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
					0.5f);
			rotate.setDuration(1000);
			rotate.setFillAfter(true);
			needle.startAnimation(rotate);
			currentDegree1=-70f;
			count1++;
			count=0;}
		}
}

public void onAnimationRepeat(Animation animation) {
	
}


@Override
public void onAnimationStart(Animation animation) {
	// A new player is built each time any listened animation starts, and the previous one is
	// released first.
	if(mp2!=null)
		mp2.release();
	mp2=MediaPlayer.create(getBaseContext(), R.raw.ding2);
	count=0;
	count1=0;
}


@Override
public void onBackPressed() {
	// This replaces the default back behaviour: the ad SDK shows its exit interstitial and then
	// lets the exit that the trigger names go ahead.
	RAmanager.showInterstitial(this, MobileCore.AD_UNIT_SHOW_TRIGGER.APP_EXIT, null);
}

   public static int app_load_number=0;
}
