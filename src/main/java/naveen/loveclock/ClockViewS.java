/*
 * Draws analog clock hands over whatever image this AppCompatImageView shows, using three hand
 * bitmaps rotated to the current time. The first onDraw records the view size and decodes the
 * hour, minute and second bitmaps. Every onDraw then reads the clock and passes each bitmap with
 * its angle to drawHand, which shares one Matrix across calls. Each draw requests the next, so the
 * view keeps redrawing itself.
 */
package naveen.loveclock;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.Date;

import naveen.TouchMeLoveYou.R;

public class ClockViewS  extends AppCompatImageView {
    public Bitmap hourBitmap;
    public Bitmap  minuteBitmap,secondBitmap;
    public int width=0;
    public int height;
    public Paint paint;
    /**
     * Set on the first onDraw; the width and height captured then are kept even if the view is
     * later resized.
     */
    public boolean initialized;
    public Date time = new Date();
    public Matrix matrix = new Matrix();
    public Context context;

    public ClockViewS(Context context, AttributeSet attrs,
                      int defStyle) {
        super(context, attrs, defStyle);
        new Rect();
        this.context  = context;

    }

    public ClockViewS(Context context, AttributeSet attrs){
        super(context, attrs);
        new Rect();
        this.context = context;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Size is read here rather than in a constructor because getWidth and getHeight return
        // zero until layout has run.
        if (!initialized) {
            float scale = 1;
            height = (int) (getHeight() / scale);
            width = (int) (getWidth());

            int fontSize = 23;
            final float fontSizeToUse = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, fontSize,
                    getResources().getDisplayMetrics());

            int size = Math.min(height, width);
            int margin = size / 2;
            int tickHeight = size / 20;
            int numeralSpacing = size / 7;
            paint = new Paint();
            initialized = true;
            // If decoding throws, the exception is swallowed. A hand left null then throws inside
            // the drawing try below, which catches it and skips the remaining hands for that
            // frame.
            try {
                String colorstring="";
                SharedPreferences pf =  this.context.getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
                colorstring = pf.getString("set_needle", "needle1");
                minuteBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.ammm1);

                hourBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.ahhh1);
                secondBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.asss1);

            } catch (Exception e) {

            }

        }

        canvas.drawColor(android.graphics.Color.TRANSPARENT);

        paint.setStyle(Paint.Style.FILL);
        time = new Date();

        int hours = time.getHours();
        int minutes = time.getMinutes();
        int second = time.getSeconds();

        try {
            // The hour angle is 30 degrees per hour plus half a degree per minute, using integer
            // division. At 15:45 it is 15*30 + 45/2 = 450 + 22 = 472, which rotates the same as
            // 112.
            drawHand(hourBitmap,canvas, this.width * 1/ 2, this.height / 2,
                    (int) ((hours) * 30.0f + ((minutes / 2))));
            // Minutes and seconds turn 6 degrees per unit, so 45 minutes gives 270 degrees.
            drawHand(minuteBitmap, canvas, this.width * 1 /  2, this.height / 2,
                    minutes * 6);

            drawHand(secondBitmap, canvas, this.width * 1 /  2, this.height / 2,
                    (second) * 6);

        } catch (Exception e) {

        }
        // The delayed call schedules a redraw half a second out, and invalidate asks for one right
        // away, so onDraw runs again on the next frame.
        postInvalidateDelayed( 500 );
        invalidate();
    }

    // Rotates the hand bitmap around its centre by the given angle and draws it centred at (x, y).
    public final void drawHand(Bitmap bitmap, Canvas canvas, float x, float y, int angle) {
        // post operations apply in call order: move the bitmap centre to the origin, rotate about
        // it, then move it to (x, y). Integer halves round toward zero, so a 51-pixel-wide hand
        // shifts by 25.
        matrix.postTranslate(-bitmap.getWidth() / 2, -bitmap.getHeight() / 2);
        matrix.postRotate(angle);
        matrix.postTranslate(x, y);
        canvas.drawBitmap(bitmap, matrix, paint);
        // The Matrix is a shared field, so it is reset after each hand to keep one hand's
        // transform from carrying into the next call.
        matrix.reset();
    }
}
