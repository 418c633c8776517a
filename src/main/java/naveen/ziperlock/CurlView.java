package naveen.ziperlock;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows the pages of a PageProvider one at a time. A drag from right to left turns to the next
 * page, from left to right to the previous one: the page folds back at the finger, and a release
 * past a third of the width turns it, else it falls back.
 */
public class CurlView extends View {

	public interface PageProvider {
		Bitmap renderPage(int width, int height, int index);
	}

	public interface SizeChangedListener {
		default void onSizeChanged(int width, int height) {
		}
	}

	private PageProvider pageProvider;
	private SizeChangedListener sizeChangedObserver;
	private int currentIndex;
	/**
	 * Rendered pages by index; only the current page and its neighbours are kept.
	 */
	private final SparseArray<Bitmap> pages = new SparseArray<Bitmap>();
	private float downX;
	/**
	 * x of the fold while a page is turning, else -1.
	 */
	private float foldX = -1;
	private int targetIndex;
	private ValueAnimator animator;
	private final Paint foldPaint = new Paint();

	public CurlView(Context context, AttributeSet attrs) {
		super(context, attrs);
		foldPaint.setColor(0x66000000);
	}

	public void setPageProvider(PageProvider provider) {
		pageProvider = provider;
		pages.clear();
		invalidate();
	}

	public void setSizeChangedObserver(SizeChangedListener observer) {
		sizeChangedObserver = observer;
	}

	/**
	 * Shows page index and makes its design (index + 1) the one CurlActivity shares and sets.
	 */
	public void setCurrentIndex(int index) {
		currentIndex = Math.max(0, index);
		CurlActivity.selectedDesign = currentIndex + 1;
		for (int i = pages.size() - 1; i >= 0; i--) {
			if (Math.abs(pages.keyAt(i) - currentIndex) > 1) {
				pages.removeAt(i);
			}
		}
		invalidate();
	}

	public int getCurrentIndex() {
		return currentIndex;
	}

	public void onPause() {
		if (animator != null) {
			animator.pause();
		}
	}

	public void onResume() {
		if (animator != null) {
			animator.resume();
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		pages.clear();
		if (sizeChangedObserver != null) {
			sizeChangedObserver.onSizeChanged(w, h);
		}
	}

	/**
	 * The page at index, or null when there is none: the provider throws past its last page.
	 */
	private Bitmap page(int index) {
		if (index < 0 || pageProvider == null || getWidth() == 0 || getHeight() == 0) {
			return null;
		}
		Bitmap page = pages.get(index);
		if (page == null) {
			try {
				page = pageProvider.renderPage(getWidth(), getHeight(), index);
			} catch (IndexOutOfBoundsException e) {
				return null;
			}
			pages.put(index, page);
		}
		return page;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Bitmap current = page(currentIndex);
		if (current == null) {
			return;
		}
		if (foldX < 0) {
			canvas.drawBitmap(current, 0, 0, null);
			return;
		}
		// Turning forward, the current page lies left of the fold over the next one; turning
		// back, the previous page comes in left of the fold over the current one.
		boolean forward = targetIndex > currentIndex;
		Bitmap target = page(targetIndex);
		canvas.drawBitmap(forward ? target : current, 0, 0, null);
		canvas.save();
		canvas.clipRect(0, 0, foldX, getHeight());
		canvas.drawBitmap(forward ? current : target, 0, 0, null);
		canvas.restore();
		// The curl: the lifted part folded back over the page, half as wide as what is turned.
		canvas.drawRect(Math.max(0, foldX - (getWidth() - foldX) / 2), 0, foldX, getHeight(), foldPaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		int w = getWidth();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			if (animator != null) {
				animator.end();
			}
			downX = x;
			return true;
		case MotionEvent.ACTION_MOVE:
			if (foldX < 0) {
				if (x == downX) {
					return true;
				}
				targetIndex = x < downX ? currentIndex + 1 : currentIndex - 1;
				if (page(targetIndex) == null) {
					return true;
				}
			}
			foldX = targetIndex > currentIndex ? w - (downX - x) : x - downX;
			foldX = Math.max(0, Math.min(w, foldX));
			invalidate();
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (foldX >= 0) {
				boolean forward = targetIndex > currentIndex;
				boolean turn = event.getActionMasked() == MotionEvent.ACTION_UP
						&& (forward ? foldX < w * 2 / 3f : foldX > w / 3f);
				settle(turn, forward == turn ? 0 : w);
			}
			return true;
		}
		return super.onTouchEvent(event);
	}

	/**
	 * Moves the fold to end, then turns to the target page if turn is set.
	 */
	private void settle(final boolean turn, float end) {
		animator = ValueAnimator.ofFloat(foldX, end).setDuration(200);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				foldX = (Float) animation.getAnimatedValue();
				invalidate();
			}
		});
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				animator = null;
				foldX = -1;
				if (turn) {
					setCurrentIndex(targetIndex);
				}
				invalidate();
			}
		});
		animator.start();
	}
}
