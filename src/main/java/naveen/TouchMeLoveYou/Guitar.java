/*
 * A portrait activity turns the screen into six vertical touch bands that each play one guitar
 * sample, shows a camera preview and a banner ad, and draws fifteen small balls that roll with the
 * device tilt. onCreate builds everything in a fixed order: ads, the preview surface, the saved
 * background path, six sound pools, the screen width and sensor manager, and then GuitarView,
 * whose constructor and field initializers read those values. onResume and onPause register the
 * accelerometer listener and open and release the camera in pairs. The surface callback picks a
 * preview size once and starts the preview, and onResume restarts it on later visits. GuitarView
 * redraws itself every frame, feeding the latest tilt through ParticleSystem3's Verlet step and
 * collision passes.
 */
package naveen.TouchMeLoveYou;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.ads.LinkHelper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.HashMap;

/**
 * Every field is public and shared between the activity, its anonymous callbacks and the inner
 * GuitarView, which reads sensorManager, display, bgImagePath and the window manager from here.
 */
public class Guitar extends Activity 
{
	public GuitarView visualizer;
	public SensorManager sensorManager;
	public Display display;
	public String bgImagePath = "";
	/**
	 * Last touch position in view pixels; -1 means no touch has arrived yet.
	 */
	public float touchX = -1;
	public float touchY = -1;
	public AdView adView;
	/**
	 * Captured once in onCreate and used as the divisor for the six touch bands, so it does not
	 * follow later changes in width.
	 */
	public int screenWidth; 
	public SoundState sound1Player; 
    public SoundState sound2Player;
    public SoundState sound3Player;
    public SoundState sound4Player;
    public SoundResources sound5Player;
    public SoundState sound6Player;
    public SurfaceHolder surfaceHolder = null;
    public Camera camera = null;
    /**
     * previewStarted is true only between a successful startPreview and the release in onPause;
     * previewSizeSet stays true after the first size is chosen, across pause and resume.
     */
    public boolean previewStarted = false;
    public boolean previewSizeSet = false;
    /**
     * Runs whenever the preview surface changes size or format and is the only place a preview
     * size is chosen; the created and destroyed callbacks do nothing.
     */
    public SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback()
    {
    	@Override
    	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
    	{
    		if (camera != null && surfaceHolder.getSurface() != null)
    		{
    			// A failure here only shows its message as a toast; the size selection and preview
    			// start below still run.
    			try {
    				camera.setPreviewDisplay(surfaceHolder);
    			}
    			catch (Throwable t)
    			{
    				Toast.makeText(Guitar.this, t.getMessage(), Toast.LENGTH_LONG).show();
    			}
    			// The size is chosen only once per activity instance, so later surface changes
    			// reuse the first size.
    			if (!previewSizeSet)
    			{
    				Camera.Parameters parameters = camera.getParameters();
    				Camera.Size bestSize = null;
    				// largest supported preview size that fits into the surface
    				for (Camera.Size size : parameters.getSupportedPreviewSizes())
    				{
    					// Widths are compared with widths and heights with heights. For a
    					// 1080x1920 surface, 1920x1080 and 1280x720 are rejected because they are
    					// too wide, and 960x720 (area 691200) beats 640x480 (area 307200).
    					if (size.width <= width && size.height <= height)
    					{
    						if (bestSize == null || size.width * size.height > bestSize.width * bestSize.height)
    						{
    							bestSize = size;
    						}
    					}
    				}
    				// If no supported size fits, previewSizeSet stays false and the preview is not
    				// started until a later surfaceChanged finds one.
    				if (bestSize != null)
    				{
    					parameters.setPreviewSize(bestSize.width, bestSize.height);
    					camera.setParameters(parameters);
    					previewSizeSet = true;
    				}
    			}
    		}
    		// Starting the preview needs both an open camera and a chosen size; otherwise onResume
    		// starts it once both hold.
    		if (previewSizeSet && camera != null)
    		{
    			camera.startPreview();
    			previewStarted = true;
    		}
    	}

    	@Override
    	public void surfaceCreated(SurfaceHolder holder) { }

    	@Override
    	public void surfaceDestroyed(SurfaceHolder holder) { }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        // The title must be removed before setContentView, because window features can't be
        // requested once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.newguitar);
		
        // The banner is built in code and appended to the layout's root group, after the views the
        // layout itself declares.
        adView = new AdView(this);
		adView.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
		adView.setAdSize(AdSize.BANNER);
		adView.setAdListener(new AdListenerAdapter());
		
		LinearLayout rootViewGroup = (LinearLayout) findViewById(R.id.rootViewGroup);
		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		rootViewGroup.addView(adView, adParams);
		
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
						
		// This replaces the AdListenerAdapter set above. Any load failure requests a new ad at once,
		// with no delay or limit on retries.
		adView.setAdListener(new AdListener() 
		{	
			@Override
			public void onAdOpened() { }
			@Override
			public void onAdLoaded() { }
			@Override
			public void onAdLeftApplication() { }
			// Each failed load starts a fresh request with a new AdRequest.
			@Override
			public void onAdFailedToLoad(int errorCode) {
				AdRequest adRequest = new AdRequest.Builder().build();
				adView.loadAd(adRequest);
			}
			@Override
			public void onAdClosed() { }
		});
		
        // The callback has to be attached before the surface exists so that surfaceChanged fires
        // when the preview is laid out. Push buffers is the surface type the camera preview needs
        // on older platform levels.
        SurfaceView preview = (SurfaceView)findViewById(R.id.preview);
        surfaceHolder = preview.getHolder();
        surfaceHolder.addCallback(surfaceCallback);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		// The stored value is read as a file path. GuitarView loads it as the ball image only when
		// it is longer than one character, so the empty default keeps the built-in drawable.
		SharedPreferences mprefsbg = getSharedPreferences("cube2settings", MODE_PRIVATE);
		bgImagePath=mprefsbg.getString("bgImagePref6", "");
		
		if (bgImagePath.equals("1")){
		}
		else if (bgImagePath.equals("2")){
		}
		
	    // Each of the six players gets its own SoundPool of up to four streams and one sample
	    // stored under key 2. The touch handler looks the sample up by that same key, so the key
	    // must match in both places.
	    sound1Player = new SoundState();
	    sound1Player.context = this;
	    sound1Player.soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
	    sound1Player.soundIds = new HashMap<>();
	    sound1Player.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
	    sound1Player.soundIds.put(2, sound1Player.soundPool.load(sound1Player.context, R.raw.g1, 1));
	    
	    sound2Player = new SoundState();
	    sound2Player.context = this;
	    sound2Player.soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
	    sound2Player.soundIds = new HashMap<>();
	    sound2Player.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
	    sound2Player.soundIds.put(2, sound2Player.soundPool.load(sound2Player.context, R.raw.g2, 1));
	    
	    sound3Player = new SoundState();
	    sound3Player.context = this;
	    sound3Player.soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
	    sound3Player.soundIds = new HashMap<>();
	    sound3Player.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
	    sound3Player.soundIds.put(2, sound3Player.soundPool.load(sound3Player.context, R.raw.g3, 1));
		
	    sound4Player = new SoundState();
	    sound4Player.context = this;
	    sound4Player.soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
	    sound4Player.soundIds = new HashMap<>();
	    sound4Player.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
	    sound4Player.soundIds.put(2, sound4Player.soundPool.load(sound4Player.context, R.raw.g4, 1));
	    
	    // This player is a SoundResources rather than a SoundState, but it is given the same
	    // fields and used in the same way.
	    sound5Player = new SoundResources();
	    sound5Player.context = this;
	    sound5Player.soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
	    sound5Player.soundIds = new HashMap<>();
	    sound5Player.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
	    sound5Player.soundIds.put(2, sound5Player.soundPool.load(sound5Player.context, R.raw.g5, 1));
	    
	    sound6Player = new SoundState();
	    sound6Player.context = this;
	    sound6Player.soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
	    sound6Player.soundIds = new HashMap<>();
	    sound6Player.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
	    sound6Player.soundIds.put(2, sound6Player.soundPool.load(sound6Player.context, R.raw.g6, 1));
	    
	    Button play_pause = (Button)findViewById(R.id.play_pause);
	    // Opens a fixed store search link in whichever app handles ACTION_VIEW for it; this button
	    // does not pause or play any sound.
	    play_pause.setOnClickListener(new Button.OnClickListener() {
                public void onClick(View v) {
                	Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("https://play.google.com/store/search?q=Example+Studio"));
                    startActivity(i);
                }
              });
		
        // Pixel width of the default display in portrait, used to split the screen into sixths.
        Display display = getWindowManager().getDefaultDisplay(); 
		screenWidth = display.getWidth();
		
        // sensorManager must be assigned before GuitarView is built, because that view's
        // accelerometer field initializer calls getDefaultSensor on it.
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        this.display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        
        // The view is inserted at index 0 so it sits before the layout's other children, and the
        // touch listener is attached to the parent layout, not to the view itself.
        visualizer = new GuitarView(this);
        LinearLayout lla=(LinearLayout)findViewById(R.id.uppermain);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		lla.addView(visualizer, 0, layoutParams);
		lla.setOnTouchListener(new LinearLayout.OnTouchListener(){
			 @Override public boolean onTouch(View v, MotionEvent e) {
				 touchX = e.getX();
		        touchY = e.getY();
		        // Every MotionEvent the listener receives, including moves and the release, can
		        // start a sound, so dragging inside a band replays its sample.
		        if(touchX>=0 && touchY>=0)
		        {
		        
		        	// Bands use integer sixths of the width and strict comparisons. With a width
		        	// of 1000 the edges are 166, 333, 500, 666 and 833, so a touch at x=400 plays
		        	// the third sample. A touch exactly on an edge, or at x=0, plays none.
		        	if(touchX>0 && touchX<screenWidth/6)
		        	try{
		        	sound1Player.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		        	sound1Player.soundPool.play(sound1Player.soundIds.get(2), 0.99f, 0.99f, 1, 0, 1.0f);
		        	}
		        	catch(Exception e1)
		        	{
		        		
		        	}
		        	// Each band's exceptions, such as a missing sample id, are swallowed, so a
		        	// failed play is silent and does not stop the handler.
		        	if(touchX>screenWidth/6 && touchX<screenWidth*2/6)
		        	try{
		        	sound2Player.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		        	sound2Player.soundPool.play(sound2Player.soundIds.get(2).intValue(), 0.99f, 0.99f, 1, 0, 1.0f);
		        	}
		        	catch(Exception e1)
		        	{
		        		
		        	}
		        	if(touchX>screenWidth*2/6 && touchX<screenWidth*3/6)
		        	try{
		        	sound3Player.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		        	sound3Player.soundPool.play(sound3Player.soundIds.get(2).intValue(), 0.99f, 0.99f, 1, 0, 1.0f);
		        	}
		        	catch(Exception e1)
		        	{
		        		
		        	}
		        	if(touchX>screenWidth*3/6 && touchX<screenWidth*4/6)
			        	try{
			        	sound4Player.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			        	sound4Player.soundPool.play(sound4Player.soundIds.get(2), 0.99f, 0.99f, 1, 0, 1.0f);
			        	}
			        	catch(Exception e1)
			        	{
			        		
			        	}
		        	if(touchX>screenWidth*4/6 && touchX<screenWidth*5/6)
			        	try{
			        	sound5Player.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			        	sound5Player.soundPool.play(sound5Player.soundIds.get(2).intValue(), 0.99f, 0.99f, 1, 0, 1.0f);
			        	}
			        	catch(Exception e1)
			        	{
			        		
			        	}
		        	// The last band's upper bound is the full width, and touches beyond it match
		        	// no band.
		        	if(touchX>screenWidth*5/6 && touchX<screenWidth*6/6)
			        	try{
			        	sound6Player.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			        	sound6Player.soundPool.play(sound6Player.soundIds.get(2), 0.99f, 0.99f, 1, 0, 1.0f);
			        	}
			        	catch(Exception e1)
			        	{
			        		
			        	}
			        }
			   // Returning true consumes the whole gesture, so the layout keeps receiving the move
			   // and up events that follow.
			   return true;
			 }
		});
    }
    /**
     * Stops sensor callbacks first so the view stops receiving tilt while paused. It then stops
     * the preview and releases the camera, so that the next onResume can open it again.
     */
    @Override
    public void onPause() 
{	sensorManager.unregisterListener(visualizer);
		if(previewStarted)
		  {
		  	try{
				camera.stopPreview();
		  	}
		  	catch(Exception e)
		  	{
		  		
		  	}
		  }
		  // Clearing camera and previewStarted happens only if release succeeds. Any exception,
		  // including when no camera was opened, is absorbed, and the fields are then left as they
		  // were.
		  try{
			 camera.release();
			 camera = null;
			 previewStarted = false;
			}
			catch(Exception e)
			{
				
			}
	    super.onPause();
	}

    /**
     * Mirrors onPause. The listener is registered at UI rate, so tilt arrives at a moderate rate
     * while the view redraws continuously.
     */
    @Override
    public void onResume() 
{
    	super.onResume();
        sensorManager.registerListener(visualizer, visualizer.accelerometer, SensorManager.SENSOR_DELAY_UI);
        try{
        	// If the camera can't be opened, camera stays null, and both this method and
        	// surfaceChanged then skip every preview step.
        	camera = Camera.open();
            // The activity is locked to portrait, so the preview is rotated by 90 degrees to
            // appear upright.
            camera.setDisplayOrientation(90);
        }catch(Exception e){
    		
        }
        // On a resume after the first size choice, previewSizeSet is already true, so the preview
        // restarts here with that earlier size instead of waiting for surfaceChanged.
        try{
        	if(previewSizeSet && camera != null)
	  		{
		  		camera.startPreview();
		  		previewStarted = true;
	  		}
		}
		  catch(Exception e)
		{
			
		}
    }
    
    
    /**
     * Draws the balls and acts as the accelerometer listener. onSensorChanged stores the tilt and
     * its timestamps, and each onDraw advances the physics with them, draws the balls and
     * schedules the next frame.
     */
    public final class GuitarView extends View implements SensorEventListener 
    {
       public Bitmap ballBitmap;
       public Bitmap ballBitmap2;
       public Bitmap ballBitmap1;
       public Bitmap ballBitmap3;
       public Bitmap ballBitmap4;
     public Bitmap backgroundBitmap;
        public final ParticleSystem3 particles = new ParticleSystem3();
        /**
         * Evaluated when the view is constructed, which is why onCreate must set sensorManager
         * before creating GuitarView.
         */
        public Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        /**
         * Duration in seconds of the previous physics step; zero until the second frame.
         */
        public float lastTimeStep;        
        public float tiltX;      
        public float tiltY;
        public float offsetX;
        public float offsetY;
        public float pixelsPerMeterX;
        public float pixelsPerMeterY;
        public float boundX, boundY;
        /**
         * lastUpdateTime is in sensor-clock nanoseconds, with zero meaning no frame yet.
         * sensorTimestamp and systemTimeAtSensor pair the last event's clock with System.nanoTime
         * at arrival, so onDraw can estimate the present on the sensor clock.
         */
        public long lastUpdateTime;
        public long sensorTimestamp;
        public long systemTimeAtSensor;
        


		public GuitarView(Context context) 
        {        	
            super(context);
        	
            
            DisplayMetrics metrics = new DisplayMetrics();
            
            
   		    getWindowManager().getDefaultDisplay().getMetrics(metrics);
   		    float xPpi = metrics.xdpi;
   		    float yPpi = metrics.ydpi;
            // Converts dots per inch to pixels per meter, since one inch is 0.0254 m. At 400 dpi
            // that is about 15748 px/m.
            pixelsPerMeterX = xPpi / 0.0254f;

            pixelsPerMeterY = yPpi / 0.0254f;            
            
            Bitmap ball = BitmapFactory.decodeResource(getResources(),R.drawable.p16);
            
            // A path longer than one character that names an existing file replaces the first ball
            // image with a circular crop of it. Any exception, such as a file that won't decode,
            // leaves the default drawable.
            if(bgImagePath.length()>1)
            {
				try{
					File f=new File(bgImagePath.toString()); 
				    if(f.exists())
				    {
						ball=circleCrop(BitmapFactory.decodeFile(bgImagePath.toString()));
				     }
				}
				catch(Exception e)
				{
					
				}
				
            }
            // Five ball images in all: ballBitmap may be the user's picture, and the other four
            // come from fixed drawables.
            Bitmap ball2 = BitmapFactory.decodeResource(getResources(),R.drawable.p16);
             Bitmap ball1 = BitmapFactory.decodeResource(getResources(),R.drawable.p12);
            Bitmap ball3 = BitmapFactory.decodeResource(getResources(),R.drawable.p3);
            Bitmap ball4 = BitmapFactory.decodeResource(getResources(),R.drawable.p4);
        final float Ball_Diameter = 0.004f; 
        // A 4 mm ball at 15748 px/m is 62.99 pixels, and the added 0.5 rounds it to 63. All five
        // bitmaps share this size, which must match ParticleSystem3.sBallDiameter for collisions
        // to line up with the drawing.
        final int ballWidth = (int) (pixelsPerMeterX * Ball_Diameter + 0.5f);
        final int ballHeight = (int) (pixelsPerMeterY * Ball_Diameter + 0.5f);
        
            ballBitmap = Bitmap.createScaledBitmap(ball, ballWidth, ballHeight, true);
            ballBitmap2 = Bitmap.createScaledBitmap(ball2, ballWidth, ballHeight, true);
            ballBitmap1 = Bitmap.createScaledBitmap(ball1, ballWidth, ballHeight, true);
            ballBitmap3 = Bitmap.createScaledBitmap(ball3, ballWidth, ballHeight, true);
            ballBitmap4 = Bitmap.createScaledBitmap(ball4, ballWidth, ballHeight, true);
            
            Bitmap background = BitmapFactory.decodeResource(context.getResources(), R.drawable.trans480);
            // The background is squeezed to a 40x40 pixel tile, and onDraw paints it only at the
            // top-left corner.
            backgroundBitmap = Bitmap.createScaledBitmap(background, 40, 40,true);
        }      

        

        @Override
		public void onSizeChanged(int w, int h, int oldw, int oldh) 
        {
        	
            // Offsets put a ball's top-left corner where a particle at (0,0) appears centered in
            // the view.
            offsetX = (w-ballBitmap.getWidth()) * 0.5f;
            offsetY = (h-ballBitmap.getHeight()) * 0.5f;
            
            // Bounds are half the view size in meters minus one ball diameter. For a 1080 px width
            // at 15748 px/m: (0.06858 - 0.004) * 0.5 = 0.03229 m.
            boundX = (w  / pixelsPerMeterX - ParticleSystem3.sBallDiameter) * 0.5f;
            boundY = (h / pixelsPerMeterY - ParticleSystem3.sBallDiameter) * 0.5f;
        }
        
        @Override
        public void onDraw(Canvas canvas) 
        { 	
			
        	// The view is not cleared, so everything except this tile and the balls comes from
        	// whatever sits behind the view.
        	canvas.drawBitmap(backgroundBitmap, 0, 0, null);
        	
        	final ParticleSystem3 particleSystem = particles;
                        
            // Estimates the current time on the sensor clock by adding the time passed since the
            // last event arrived. That keeps step times consistent with event timestamps.
            final long now = sensorTimestamp + (System.nanoTime() - systemTimeAtSensor);
            
            final float sx = (tiltX);
            final float sy = tiltY;
            int a=0;
            final long lastT = lastUpdateTime;
            // The first frame only records a time. The second sets lastTimeStep without moving
            // anything. Physics starts on the third frame, once two step lengths exist.
            if (lastT != 0) 
            {
                final float totalTimeSec = (now - lastT) * 1.0e-09f;
                final float timeSinceLastSec = lastTimeStep;
                if (timeSinceLastSec != 0)
                {
                    // The ratio of this step to the previous one. Steps of 20 ms after 16 ms give
                    // 1.25, which computePhysics uses to scale the carried-over motion.
                    final float stepConstant = totalTimeSec / timeSinceLastSec;
                    particleSystem.computePhysics(sx, sy, totalTimeSec, stepConstant);
                }
                lastTimeStep = totalTimeSec;                
            }
            lastUpdateTime = now;
             
            // Collision passes and bound clamping run on every frame, even when no physics step
            // was taken.
            particleSystem.collideParticles();
            float originX = offsetX;        
            float originY = offsetY;        
            
            
            float pixelsPerMeterX = this.pixelsPerMeterX;
            float pixelsPerMeterY = this.pixelsPerMeterY;
                     
            final Bitmap bitmap = ballBitmap;
             final Bitmap bitmap3 = ballBitmap3;
             final Bitmap bitmap4 = ballBitmap4;
                  final Bitmap bitmap2 = ballBitmap2;
                final Bitmap bitmap1 = ballBitmap1;

            
            // With the fifteen particles, a runs from 0 to 14 in step with x, so the bitmap cycles
            // every five balls, and the final else branch is not reached.
            final int z= particleSystem.particles.length;
            
            for(int x=0;x<z;x++) 
            {
                // Particle positions are in meters around the view center, with y pointing up.
            	
                float x1 = particleSystem.particles[x].x * pixelsPerMeterX + originX;
                float y1 = originY - particleSystem.particles[x].y * pixelsPerMeterY;
                // a modulo 5 picks the image: 0 ballBitmap, 1 ballBitmap2, 2 ballBitmap1, 3
                // ballBitmap3, 4 ballBitmap4.
                if (a == 0 || a == 5 || a == 10 || a == 15 || a == 20){
				   canvas.drawBitmap(bitmap, x1, y1, null);
			   }
                    else if (a == 1 || a == 6 || a == 11 || a == 16 || a == 21){
				    canvas.drawBitmap(bitmap2, x1, y1, null);
                    }
    		                    else if (a == 2 || a == 7 || a == 12 || a == 17 || a == 22){
				    canvas.drawBitmap(bitmap1, x1, y1, null);
                    }
    		                    else if (a == 3 || a == 8 || a == 13 || a == 18 || a == 23){
				    canvas.drawBitmap(bitmap3, x1, y1, null);
                    }
    		                    else if (a == 4 || a == 9 || a == 14 || a == 19 || a == 24){
				    canvas.drawBitmap(bitmap4, x1, y1, null);
                    }
    else{
        		                    canvas.drawBitmap(bitmap, x1, y1, null);
        		                }
a++;                
               
            
            }
            
            // and make sure to redraw asap
            invalidate();
        }

        /**
         * Accuracy changes are ignored.
         */
        @Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) 
        {
        	
        }
        @Override
        public void onSensorChanged(SensorEvent event) 
        {	 switch (event.sensor.getType()) {
        	    case Sensor.TYPE_ACCELEROMETER:{
        	 // Remaps raw axes to screen axes for the current rotation. At ROTATION_90, screen x
        	 // becomes minus sensor y, and screen y becomes sensor x.
        	 switch (display.getOrientation()) {
        	        case Surface.ROTATION_0:
        	            tiltX = event.values[0];
        	            tiltY = event.values[1];
        	            break;
        	        case Surface.ROTATION_90:
        	            tiltX = -event.values[1];
        	            tiltY = event.values[0];
        	            break;
        	        case Surface.ROTATION_180:
        	            tiltX = -event.values[0];
        	            tiltY = -event.values[1];
        	            break;
        	        case Surface.ROTATION_270:
        	            tiltX = event.values[1];
        	            tiltY = -event.values[0];
        	            break;
        	    }
                // Both times are recorded together so onDraw can combine them.
                sensorTimestamp = event.timestamp;

                systemTimeAtSensor = System.nanoTime();
        	 }
        	    }
			
        }

        

        /**
         * Holds fifteen particles whose positions are in meters around the view center.
         * computePhysics moves them by the tilt, and collideParticles separates overlaps and
         * clamps them to GuitarView's bounds.
         */
        public final class ParticleSystem3 
        {
        	private static final float sBallDiameter = 0.004f;
			/**
			 * Multiplied together these give 1, so each stored force equals the negated tilt
			 * reading.
			 */
			private static final float SENSOR_FORCE_COEF = 1000f;
			private static final float VELOCITY_MOVEMENT_COEF = 0.001f;

			/**
			 * Collision checks compare squared distances against this value, so no square root is
			 * needed until an overlap is found.
			 */
			private static final float Squared_Diameter = sBallDiameter
					* sBallDiameter;

			public Particle[] particles = new Particle[15];

			public ParticleSystem3() {
				
				for (int i = 0; i < particles.length; i++) {
					particles[i] = new Particle();
				}
			}

        	public final class Particle {
            
            public float prevX;
            public float prevY;
            
            public float x;
            public float y;        
            
            public float forceX;
            public float forceY;
            
            /**
             * Each particle's mass is fixed at construction from a random value, so particles
             * differ in how they respond to each step.
             */
            public float mass = LinkHelper.scaledDifferencePlus((float) Math.random(), 0.5f, 0.2f, 0.9f);
                     
          }
 
      // Verlet step: dT is the elapsed time, dTC the ratio to the previous step
      private void computePhysics(final float sx, final float sy, final float dT, final float dTC) 
      {        	  
         	
          // Forces are multiplied by the squared step, as in a Verlet position update.
          final float dTdT = dT * dT;
         
          final float x = -sx * SENSOR_FORCE_COEF * VELOCITY_MOVEMENT_COEF;
          final float y = -sy * SENSOR_FORCE_COEF * VELOCITY_MOVEMENT_COEF;
       
          final Particle[] particles = this.particles;
          final int count = particles.length;
          
          for (int i=0; i<count; i++) 
          {
        	  final Particle particle = particles[i];
          
              // The mass times the step ratio scales how much of the previous motion each particle
              // carries into the new position.
              final float massDT = particle.mass * dTC; 
              
              final float dTforceX = particle.forceX * dTdT; 
              final float dTforceY = particle.forceY * dTdT; 
              
              // The force added here was stored by the previous call. The tilt given to this call
              // becomes the force for the next step, one frame later.
              final float newX = dTforceX + LinkHelper.scaledDifferencePlus(particle.x, particle.prevX, massDT, particle.x);
              final float newY = dTforceY + LinkHelper.scaledDifferencePlus(particle.y, particle.prevY, massDT, particle.y);
              
              // The old position must be saved before it is overwritten, since the next step needs
              // both.
              particle.prevX = particle.x;
              particle.prevY = particle.y;
              
              particle.x = newX;
              particle.y = newY;
              
              particle.forceX = x;
              particle.forceY = y;            
          }
      }
      /**
       * Runs up to ten relaxation passes over every pair and stops early after a pass with no
       * overlap. Each particle is clamped to the bounds once per pass, while it is p1, including
       * the last one whose pair loop is empty.
       */
      private void collideParticles() 
      {
          final Particle[] particles = this.particles;          
          final int count = particles.length;
          
          final float distanceMin = Squared_Diameter;
          
          for (int r=0; r<10; r++) 
          {
              boolean hasCollision = false;
        
              for (int i=0; i<count; i++) 
              {
                  Particle p1 = particles[i];
                  
                  for (int j=i+1; j<count; j++) 
                  {
                      Particle p2 = particles[j];
         
                      float dx = p2.x - p1.x;
                      float dy = p2.y - p1.y;
                
                      float distance = dx*dx + dy*dy;
          
                      // A distance equal to the diameter also counts as touching, so the particles
                      // are pushed again.
                      if (distance <= distanceMin) 
                      {
                          dx = LinkHelper.scaledDifferencePlus((float) Math.random(), 0.5f, 0.0001f, dx);
                          dy = LinkHelper.scaledDifferencePlus((float) Math.random(), 0.5f, 0.0001f, dy);
                          distance = dx*dx + dy*dy;
                
                          // The separation vector is adjusted first, so the distance used here is
                          // recomputed from it and not taken from the check above.
                          float distance2 = (float) Math.sqrt(distance);
                
                          // Each particle moves half the overlap along the line between them. At
                          // 0.003 m apart, delta is 0.5 * 0.001 / 0.003 ≈ 0.167, each moves 0.0005
                          // m, and the gap becomes 0.004 m.
                          float delta = (0.5f * (sBallDiameter - distance2)) / distance2;
                
                          p1.x -= dx * delta;
                          p1.y -= dy * delta;
                
                          p2.x += dx * delta;
                          p2.y += dy * delta;
                
                          hasCollision = true;
                      }
                  }

                  // keep the particle inside the view bounds
                  if (p1.x > boundX) 
                  {
                      p1.x = boundX;
                  } 
                  else if (p1.x < -boundX) 
                  {
                      p1.x = -boundX;
                  }
                  
                  if (p1.y > boundY) 
                  {
                      p1.y = boundY;
                  }
                  else if (p1.y < -boundY) 
                  {
                      p1.y = -boundY;
                  }
              }

              // A pass without overlaps means the positions are settled, and further passes would
              // change nothing.
              if (!hasCollision) 
              {
            	  break;
              }
          }
      }
        }
        

    }
    /**
     * Always returns a 60x60 image: the source is stretched to fill it whatever its aspect, and
     * the result is masked to a circle.
     */
    public Bitmap circleCrop(Bitmap source) {
		int width = 60;
		int height = 60;

		//create a bitmap for the result
		Bitmap output = Bitmap.createBitmap(width,height,Bitmap.Config.ARGB_8888);

		//create a canvas so we can draw onto the bitmap
		Canvas canvas = new Canvas(output);

		Path path = new Path();
		// The center is at 29.5. The radius is min(60, 30) = 30, so the circle spans the full
		// square.
		path.addCircle((float )(width - 1)/2, (float)(height - 1)/2, Math.min(width, (height / 2)), Path.Direction.CCW);
		canvas.clipPath(path);

		//draw our bitmap on the canvas
		Rect srcRect = new Rect(0,0,source.getWidth(),source.getHeight());

		Rect desRect = new Rect(0, 0, 60, 60);

		canvas.drawBitmap(source, srcRect, desRect, null);

		//return the output
		return output;
	}
	/**
	 * Returning true lets the options menu be shown each time it is opened.
	 */
	@Override 
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        
        return true;
    }
    @Override 
    public boolean onCreateOptionsMenu(Menu menu) 
    {
        super.onCreateOptionsMenu(menu);
        
        // Adds a single Settings item with id 1, the id that onOptionsItemSelected handles as case
        // 1.
        menu.add(0, 1, Menu.NONE, "Settings").setShortcut('3', 'c').setIcon(R.drawable.ic_launcher);
        return true;
    }

    @Override 
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case 1:
        	
        	// Selecting Settings only prints a line to standard output and reports the item as
        	// handled.
        	System.out.println("..............................");
            return true;
         case 2:
        	 
        	System.out.println("..............................");

    		Intent startMain = new Intent(Intent.ACTION_MAIN);

    		startMain.addCategory(Intent.CATEGORY_HOME);

    		startMain.setComponent(new ComponentName("android","com.android.internal.app.ResolverActivity"));

    		startActivity(startMain);

        	return true;
        	
            
        }

        return super.onOptionsItemSelected(item);
    }
}
