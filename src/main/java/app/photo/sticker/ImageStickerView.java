/*
 * Draws one sticker bitmap on an Android view through a transform matrix and lets the user move,
 * rotate, scale, mirror and delete it by touch. setBitmap pads the image, derives scale limits
 * from the screen width and places it at a random spot. onDraw paints the bitmap through the
 * matrix, recomputes the close and scale hit rectangles from the mapped corners and draws the edit
 * frame. onTouchEvent tests touches against those rectangles, so handles only respond after a draw
 * with a bitmap. Gesture state lives in the dragging, rotating and pinching flags and the last*
 * fields, which down events set and move events consume, and the listener's onEdit runs after each
 * handled event.
 */
package app.photo.sticker;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.calvidor.bike.photo.editor.ActivityUI.BikeEditorActivity;
import com.calvidor.bike.photo.editor.R;

import java.util.Random;

import com.bumptech.glide.request.RequestOptions;
import app.gesture.GestureHandler;
import app.settings.AppSettings;
import androidx.core.content.ContextCompat;

public final class ImageStickerView extends ImageView
{
	/**
	 * When true, onDraw adds the frame and the two handle icons; setInEdit toggles it and redraws.
	 */
	public boolean inEdit = true;
	public Bitmap bitmap;
	/**
	 * Maps bitmap pixel coordinates to view coordinates; every corner position used for drawing
	 * and hit testing is derived from it.
	 */
	public Matrix matrix = new Matrix();
	public final Paint bitmapPaint;
	public final Paint borderPaint;
	/**
	 * ACTION_MOVE checks these in the order pinching, rotating, dragging, so only one mode acts
	 * per event; up or cancel clears all three.
	 */
	public boolean dragging;
	public boolean rotating;
	public boolean pinching;
	/**
	 * Angle in degrees from the mapped top-left corner to the touch at the previous rotate step.
	 */
	public float lastAngle;
	public float lastX;
	public float lastY;
	/**
	 * Touch distance from center at the last accepted scale step; rotate mode divides the new
	 * distance by it to get the scale factor.
	 */
	public float lastSpan;
	/**
	 * Two-finger distance at the previous pinch step, replaced after each pinch move.
	 */
	public float startSpan;
	/**
	 * Half of the padded bitmap's diagonal, set in setBitmap; rotate mode divides the touch
	 * distance by it to estimate the current scale.
	 */
	public double halfDiagonal;
	/**
	 * Limits replaced in setBitmap from the screen width; the constructor values apply only before
	 * that.
	 */
	public float maxScale;
	public float minScale;
	/**
	 * Padded image that setshadow always starts from, so repeated shadow calls do not stack.
	 */
	public Bitmap sourceBitmap;
	public Bitmap backupBitmap;
	public Bitmap mirrorIcon;
	public Bitmap closeIconBitmap;
	public Bitmap flipIconBitmap;
	public Bitmap scaleIconBitmap;
	public final Paint textPaint;
	/**
	 * Set to 0.7 of the icon size in setBitmap, so the hit box centered on the corner is 1.4 times
	 * the icon.
	 */
	public int closeIconHalfWidth;
	public int closeIconHalfHeight;
	public int scaleIconHalfWidth;
	public int scaleIconHalfHeight;
	public final Paint handlePaint;
	public final Paint linePaint;
	public final Paint debugPaint;
	public final Handle closeHandle;
	public final Handle scaleHandle;
	public final Rect closeRect = new Rect();
	public final Rect scaleRect = new Rect();
	public final Rect flipRect = new Rect();
	public final Rect frontRect = new Rect();
	public final GestureHandler gestureHandler;
	/**
	 * Pivot for rotate and pinch scaling, set by updateCenter.
	 */
	public final PointF center = new PointF();
	public OperationListener listener;
	public int progress = 1;
	/**
	 * Padded bitmap width; pinch mode divides the sticker's mapped width by it to get the current
	 * scale.
	 */
	public float baseWidth = 0.0F;
	/**
	 * Display width in pixels, the basis for minScale and maxScale.
	 */
	public final int screenWidth;
	
	public int getprogress()
	{
		return progress;
	}
	
	public void setprogress(int x)
	{
		progress = x;
	}
	
	/**
	 * Sets up paints and loads handle drawables; bitmap stays null, so onDraw paints only the base
	 * view until setBitmap runs.
	 */
	public ImageStickerView(Context c)
	{
		super(c);
		new Matrix();
		maxScale = 1.2f;
		minScale = 0.1f;
		gestureHandler = new GestureHandler(1, this);
		new GestureDetector(getContext(), gestureHandler);
		borderPaint = new Paint();
		borderPaint.setColor(Color.parseColor("#3498DB"));
		borderPaint.setAntiAlias(true);
		borderPaint.setDither(true);
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setStrokeWidth(2);
		bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
		bitmapPaint.setAntiAlias(true);
		bitmapPaint.setFilterBitmap(true);
		bitmapPaint.setDither(true);
		textPaint = new Paint();
		textPaint.setTextSize(100.0f);
		textPaint.setAntiAlias(true);
		textPaint.setColor(Color.RED);
		handlePaint = new Paint();
		handlePaint.setAntiAlias(true);
		handlePaint.setFilterBitmap(true);
		handlePaint.setDither(true);
		handlePaint.setStrokeWidth(2);
		handlePaint.setColor(Color.WHITE);
		linePaint = new Paint();
		linePaint.setAntiAlias(true);
		linePaint.setFilterBitmap(true);
		linePaint.setDither(true);
		linePaint.setStrokeWidth(2);
		linePaint.setColor(Color.WHITE);
		final Path linePath = new Path();
		debugPaint = new Paint();
		debugPaint.setStyle(Paint.Style.STROKE);
		debugPaint.setStrokeWidth(5);
		debugPaint.setColor(Color.RED);
		closeHandle = new Handle(ContextCompat.getDrawable(getContext(), R.drawable.s_close));
		final Handle flipHandle = new Handle(ContextCompat.getDrawable(getContext(), R.drawable.s_flip));
		scaleHandle = new Handle(ContextCompat.getDrawable(getContext(), R.drawable.s_scale));
		final Handle mirrorHandle = new Handle(ContextCompat.getDrawable(getContext(), R.drawable.s_mirror));
		screenWidth = this.getResources().getDisplayMetrics().widthPixels;
	}
	
	/**
	 * Rotates the handle matrix about the drawable's own center, then translates so that center
	 * lands on (x, y). A 48x48 drawable placed at (300, 200) is translated by (276, 176);
	 * intrinsic sizes use integer division, so a width of 49 gives 24.
	 */
	public static void placeHandle(final Handle handle, final float x, final float y, final float rotation) {
		handle.x = x;
		handle.y = y;
		handle.matrix.reset();
		handle.matrix.postRotate(rotation, handle.drawable.getIntrinsicWidth() / 2, handle.drawable.getIntrinsicHeight() / 2);
		handle.matrix.postTranslate((float)(x - handle.drawable.getIntrinsicWidth() / 2), (float)(y - handle.drawable.getIntrinsicHeight() / 2));
	}
	
	public int getalpha() {
		return this.bitmapPaint.getAlpha();
	}
	
	/**
	 * Inclusive on all four edges and reads only the first pointer.
	 */
	public static boolean isInsideRect(final MotionEvent motionEvent, final Rect rect) {
		final int left = rect.left;
		final int right = rect.right;
		final int top = rect.top;
		final int bottom = rect.bottom;
		return motionEvent.getX(0) >= left && motionEvent.getX(0) <= right && motionEvent.getY(0) >= top && motionEvent.getY(0) <= bottom;
	}
	
	/**
	 * Returns 0 unless exactly two pointers are down; pointers at (0, 0) and (30, 40) give 50.
	 */
	public static float pointerSpan(final MotionEvent me) {
		if (me.getPointerCount() != 2) {
			return 0.0f;
		}
		float dx = me.getX(0) - me.getX(1);
		float dy = me.getY(0) - me.getY(1);
		return (float)Math.sqrt(dy * dy + dx * dx);
	}
	
	/**
	 * Returns the live matrix, so changes by the caller move the sticker on the next draw.
	 */
	public Matrix getmatrix() {
		return this.matrix;
	}
	
	/**
	 * Replaces the pixels rather than the display matrix; the new bitmap is sized to the
	 * transformed bounds, so its width and height may change.
	 */
	public final void applyMatrix(final Matrix m) {
		this.bitmap = Bitmap.createBitmap(this.bitmap, 0, 0, this.bitmap.getWidth(), this.bitmap.getHeight(), m, true);
	}
	
	// Midpoint of the top-left and bottom-right corners on screen
	public final void computeCenter(final PointF center) {
		// Indices 0, 1, 2 hold scale-x, skew-x and translate-x, and 3, 4, 5 the y terms. With
		// scale 0.5, translation (100, 100) and a 200x100 bitmap, the corners map to (100, 100)
		// and (200, 150), giving (150, 125).
		final float[] values = new float[9];
		this.matrix.getValues(values);
		final float topLeftX = values[0] * 0.0f + values[1] * 0.0f + values[2];
		final float topLeftY = values[3] * 0.0f + values[4] * 0.0f + values[5];
		this.bitmap.getWidth();
		this.bitmap.getWidth();
		this.bitmap.getHeight();
		this.bitmap.getHeight();
		final float bottomRightX = values[0] * this.bitmap.getWidth() + values[1] * this.bitmap.getHeight() + values[2];
		final float bottomRightY = values[3] * this.bitmap.getWidth() + values[4] * this.bitmap.getHeight() + values[5];
		center.set((topLeftX + bottomRightX) / 2.0f, (topLeftY + bottomRightY) / 2.0f);
	}
	
	/**
	 * Measures from the mapped top-left corner, not from center, using atan2 with y pointing down,
	 * so growing values turn clockwise on screen.
	 */
	public final float angleFromCenter(final MotionEvent motionEvent) {
		final float[] values = new float[9];
		this.matrix.getValues(values);
		final float originX = values[0] * 0.0f + values[1] * 0.0f + values[2];
		final float originY = values[3] * 0.0f + values[4] * 0.0f + values[5];
		return (float)Math.toDegrees(Math.atan2(motionEvent.getY(0) - originY, motionEvent.getX(0) - originX));
	}
	
	/**
	 * Sets center halfway between the mapped top-left corner and the first pointer; with the
	 * finger on the bottom-right scale handle this is the sticker's middle.
	 */
	public final void updateCenter(final MotionEvent motionEvent) {
		final float[] values = new float[9];
		this.matrix.getValues(values);
		this.center.set((values[0] * 0.0f + values[1] * 0.0f + values[2] + motionEvent.getX(0)) / 2.0f, (values[3] * 0.0f + values[4] * 0.0f + values[5] + motionEvent.getY(0)) / 2.0f);
	}
	
	public final float distanceFromCenter(final MotionEvent motionEvent) {
		return (float)Math.hypot(motionEvent.getX(0) - this.center.x, motionEvent.getY(0) - this.center.y);
	}
	
	/**
	 * Mirrors the pixels while the display matrix stays as it is.
	 */
	public final void flipHorizontal() {
		final PointF pointF = new PointF();
		this.computeCenter(pointF);
		final Matrix matrix = new Matrix();
		matrix.postScale(-1.0f, 1.0f, pointF.x, pointF.y);
		this.applyMatrix(matrix);
		this.invalidate();
	}
	
	public final void flipVertical() {
		final PointF pointF = new PointF();
		this.computeCenter(pointF);
		final Matrix matrix = new Matrix();
		matrix.postScale(1.0f, -1.0f, pointF.x, pointF.y);
		this.applyMatrix(matrix);
		this.invalidate();
	}
	
	/**
	 * Turns the pixels a quarter turn and swaps the bitmap's width and height, which onDraw then
	 * uses for the corners.
	 */
	public final void rotate90() {
		final PointF pointF = new PointF();
		this.computeCenter(pointF);
		final Matrix matrix = new Matrix();
		matrix.postRotate(90.0f);
		this.applyMatrix(matrix);
		this.invalidate();
	}
	
	// Scale handle area widened by 20 px on every side
	public final boolean isOnScaleHandle(final MotionEvent motionEvent) {
		// scaleRect is refreshed only in onDraw, so this tests the position from the last draw.
		final int top = scaleRect.top - 20;
		final int right = scaleRect.right + 20;
		final int bottom = scaleRect.bottom + 20;
		return motionEvent.getX(0) >= scaleRect.left - 20 && motionEvent.getX(0) <= right && motionEvent.getY(0) >= top && motionEvent.getY(0) <= bottom;
	}
	
	@Override
	public final void onDraw(final Canvas canvas) {
		final Handle scaleHandle = this.scaleHandle;
		final Paint handlePaint = this.handlePaint;
		final Handle closeHandle = this.closeHandle;
		super.onDraw(canvas);
		// Without a bitmap only the base view is drawn and the hit rectangles keep their old
		// values.
		if (this.bitmap != null) {
			final float[] values = new float[9];
			this.matrix.getValues(values);
			// Each corner maps through the affine part of the matrix: x' = v0*x + v1*y + v2 and y'
			// = v3*x + v4*y + v5.
			final float topLeftX = values[1] * 0.0f + (values[2] + values[0] * 0.0f);
			final float topLeftY = values[3] * 0.0f + values[4] * 0.0f + values[5];
			final float topRightX = values[0] * this.bitmap.getWidth() + values[1] * 0.0f + values[2];
			final float topRightY = values[3] * this.bitmap.getWidth() + values[4] * 0.0f + values[5];
			final float bottomLeftX = values[0] * 0.0f + values[1] * this.bitmap.getHeight() + values[2];
			final float bottomLeftY = values[3] * 0.0f + values[4] * this.bitmap.getHeight() + values[5];
			final float bottomRightX = values[0] * this.bitmap.getWidth() + values[1] * this.bitmap.getHeight() + values[2];
			final float bottomRightY = values[3] * this.bitmap.getWidth() + values[4] * this.bitmap.getHeight() + values[5];
			canvas.save();
			canvas.drawBitmap(this.bitmap, this.matrix, this.bitmapPaint);
			canvas.restore();
			// Set on every draw, also when inEdit is false, so touches on these corners are caught
			// even with the frame hidden.
			this.closeRect.left = (int)(topLeftX - this.closeIconHalfWidth);
			this.closeRect.right = (int)(topLeftX + this.closeIconHalfWidth);
			this.closeRect.top = (int)(topLeftY - this.closeIconHalfHeight);
			this.closeRect.bottom = (int)(topLeftY + this.closeIconHalfHeight);
			this.scaleRect.left = (int)(bottomRightX - this.scaleIconHalfWidth);
			this.scaleRect.right = (int)(bottomRightX + this.scaleIconHalfWidth);
			this.scaleRect.top = (int)(bottomRightY - this.scaleIconHalfHeight);
			this.scaleRect.bottom = (int)(bottomRightY + this.scaleIconHalfHeight);
			if (this.inEdit) {
				canvas.drawLine(topLeftX, topLeftY, topRightX, topRightY, linePaint);
				canvas.drawLine(topRightX, topRightY, bottomRightX, bottomRightY, linePaint);
				canvas.drawLine(bottomLeftX, bottomLeftY, bottomRightX, bottomRightY, linePaint);
				canvas.drawLine(bottomLeftX, bottomLeftY, topLeftX, topLeftY, linePaint);
				// The bottom edge's direction is the sticker's rotation; a matrix turned 30
				// degrees gives 30, and both handle icons turn by it.
				final float degrees = (float)Math.toDegrees(Math.atan2(bottomRightY - bottomLeftY, bottomRightX - bottomLeftX));
				placeHandle(closeHandle, topLeftX, topLeftY, degrees);
				canvas.drawCircle(closeHandle.x, closeHandle.y, closeHandle.radius, handlePaint);
				canvas.save();
				canvas.concat(closeHandle.matrix);
				final Drawable closeDrawable = closeHandle.drawable;
				canvas.translate((closeDrawable.getIntrinsicWidth() - closeHandle.width) / 2, (closeDrawable.getIntrinsicHeight() - closeHandle.height) / 2);
				final Integer[] resourceIds = BikeEditorActivity.resourceIds;
				canvas.scale(1.0f, 1.0f);
				closeDrawable.setBounds(closeHandle.bounds);
				closeDrawable.draw(canvas);
				canvas.restore();
				placeHandle(scaleHandle, bottomRightX, bottomRightY, degrees);
				canvas.drawCircle(scaleHandle.x, scaleHandle.y, scaleHandle.radius, handlePaint);
				canvas.save();
				canvas.concat(scaleHandle.matrix);
				final Drawable scaleDrawable = scaleHandle.drawable;
				canvas.translate((scaleDrawable.getIntrinsicWidth() - scaleHandle.width) / 2, (scaleDrawable.getIntrinsicHeight() - scaleHandle.height) / 2);
				canvas.scale(1.0f, 1.0f);
				scaleDrawable.setBounds(scaleHandle.bounds);
				scaleDrawable.draw(canvas);
				canvas.restore();
			}
		}
	}
	
	@Override
	public final boolean onTouchEvent(MotionEvent motionEvent) {
		boolean handled = false;
		final Rect rect = this.flipRect;
		switch (motionEvent.getActionMasked()) {
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP: {
				rotating = false;
				dragging = false;
				pinching = false;
				handled = true;
				break;
			}
			case MotionEvent.ACTION_DOWN: {
				// Checks run in order close, scale handle, flip, front, body, and the first match
				// wins, so a corner touch goes to its handle before the drag test.
				if (isInsideRect(motionEvent, this.closeRect)) {
					if (this.listener != null) {
						this.listener.onDelete();
					}
					handled = true;
					break;
				}
				if (this.isOnScaleHandle(motionEvent)) {
					// The center must be updated before distanceFromCenter, which measures from
					// it.
					this.rotating = true;
					lastAngle = this.angleFromCenter(motionEvent);
					this.updateCenter(motionEvent);
					lastSpan = this.distanceFromCenter(motionEvent);
					handled = true;
					break;
				}
				// Mirrors through the display matrix about the sticker's middle, unlike
				// flipHorizontal, which rewrites the pixels.
				if (isInsideRect(motionEvent, rect)) {
					final PointF pointF = new PointF();
					this.computeCenter(pointF);
					matrix.postScale(-1.0f, 1.0f, pointF.x, pointF.y);
					this.invalidate();
					handled = true;
					break;
				}
				if (isInsideRect(motionEvent, frontRect)) {
					bringToFront();
					handled = true;
					break;
				}
				// Body hit test on the mapped, possibly rotated rectangle.
				final float[] values = new float[9];
				this.matrix.getValues(values);
				final float topLeftX = values[2] + (values[0] * 0.0f + values[1] * 0.0f);
				final float topLeftY = values[5] + (values[3] * 0.0f + values[4] * 0.0f);
				final float topRightX = values[2] + (values[0] * bitmap.getWidth() + values[1] * 0.0f);
				final float topRightY = values[5] + (values[3] * bitmap.getWidth() + values[4] * 0.0f);
				final float bottomLeftX = values[2] + (values[0] * 0.0f + values[1] * bitmap.getHeight());
				final float bottomLeftY = values[5] + (values[3] * 0.0f + values[4] * bitmap.getHeight());
				final float bottomRightX = values[2] + (values[0] * bitmap.getWidth() + values[1] * bitmap.getHeight());
				final float bottomRightY = values[5] + (values[3] * bitmap.getWidth() + values[4] * bitmap.getHeight());
				final float touchX = motionEvent.getX(0);
				final float touchY = motionEvent.getY(0);
				final double topSide = Math.hypot(topLeftX - topRightX, topLeftY - topRightY);
				final double rightSide = Math.hypot(topRightX - bottomRightX, topRightY - bottomRightY);
				final double bottomSide = Math.hypot(bottomLeftX - bottomRightX, bottomLeftY - bottomRightY);
				final double leftSide = Math.hypot(topLeftX - bottomLeftX, topLeftY - bottomLeftY);
				final double toTopLeft = Math.hypot(touchX - topLeftX, touchY - topLeftY);
				final double toTopRight = Math.hypot(touchX - topRightX, touchY - topRightY);
				final double toBottomRight = Math.hypot(touchX - bottomRightX, touchY - bottomRightY);
				final double toBottomLeft = Math.hypot(touchX - bottomLeftX, touchY - bottomLeftY);
				// Semi-perimeters of the four triangles the touch forms with each side. They are
				// compared with topSide * rightSide, the area of the mapped rectangle, which
				// rotation and uniform scale keep rectangular; outside the sticker the triangles
				// overlap and their sum exceeds that area by more than 0.5.
				final double semiTop = (topSide + toTopLeft + toTopRight) / 2.0;
				final double semiRight = (rightSide + toTopRight + toBottomRight) / 2.0;
				final double semiBottom = (bottomSide + toBottomRight + toBottomLeft) / 2.0;
				final double semiLeft = (leftSide + toBottomLeft + toTopLeft) / 2.0;
				// Heron's formula: the touch is inside when the four triangles it forms with the sides add up to the sticker's area
				if (Math.abs(topSide * rightSide - (Math.sqrt(semiTop * (semiTop - topSide) * (semiTop - toTopLeft) * (semiTop - toTopRight)) + Math.sqrt(semiRight * (semiRight - rightSide) * (semiRight - toTopRight) * (semiRight - toBottomRight)) + Math.sqrt(semiBottom * (semiBottom - bottomSide) * (semiBottom - toBottomRight) * (semiBottom - toBottomLeft)) + Math.sqrt(semiLeft * (semiLeft - leftSide) * (semiLeft - toBottomLeft) * (semiLeft - toTopLeft)))) < 0.5) {
					dragging = true;
					lastX = motionEvent.getX(0);
					lastY = motionEvent.getY(0);
					handled = true;
					break;
				}
				// Returning false on ACTION_DOWN means this view gets no more events of that
				// gesture, so a view beneath can take it.
				handled = false;
				break;
			}
			case MotionEvent.ACTION_MOVE: {
				if (pinching) {
					final float span = pointerSpan(motionEvent);
					float scale;
					// A span of 0 also occurs when one of two fingers has lifted, because
					// pointerSpan needs exactly two pointers; both cases leave the size unchanged.
					if (span == 0.0f || span < 5.0f) {
						scale = 1.0f;
					}
					else {
						// Pinch growth is damped to 9% of the relative spread change since the
						// previous move event, whose span becomes the new reference. With
						// startSpan 100 and span 200, the size is multiplied by 1.09 once.
						scale = (span / startSpan - 1.0f) * 0.09f + 1.0f;
						startSpan = span;
					}
					// For a uniform scale s, mapRadius returns s * baseWidth. A 440 px bitmap
					// started at scale 0.341 gives 150; a factor of 1.09 then tests 163.5 / 440,
					// about 0.372, against the limits.
					final float distance = matrix.mapRadius(baseWidth);
					// The limits use the sticker's width on screen divided by baseWidth, its
					// current scale. A factor below 1 passes only while the result stays
					// above minScale, and one above 1 only while it stays below maxScale.
					// Otherwise the factor falls back to 1.
					if ((distance * scale / baseWidth > minScale || scale >= 1.0f) && (distance * scale / baseWidth < maxScale || scale <= 1.0f)) {
						lastSpan = distanceFromCenter(motionEvent);
					}
					else {
						scale = 1.0f;
					}
					// Scales about the center set at the second finger's down event.
					matrix.postScale(scale, scale, center.x, center.y);
					invalidate();
				}
				else if (rotating) {
					// The sticker turns twice as fast as the handle is dragged around
					matrix.postRotate((this.angleFromCenter(motionEvent) - lastAngle) * 2.0f, center.x, center.y);
					lastAngle = this.angleFromCenter(motionEvent);
					// Ratio of the current to the last accepted distance is the scale factor; a
					// lastSpan of 100 and a distance of 110 give 1.1.
					final float ratio = this.distanceFromCenter(motionEvent) / lastSpan;
					float scale = 1.0f;
					// At a limit the rotation above still applies but the scale stays 1 and
					// lastSpan is kept; if the finger has also left the widened handle area,
					// rotate mode ends until the next down event.
					if (this.distanceFromCenter(motionEvent) / this.halfDiagonal <= minScale && ratio < 1.0f
							|| this.distanceFromCenter(motionEvent) / this.halfDiagonal >= this.maxScale && ratio > 1.0f) {
						if (!this.isOnScaleHandle(motionEvent)) {
							rotating = false;
						}
					}
					else {
						lastSpan = this.distanceFromCenter(motionEvent);
						scale = ratio;
					}
					matrix.postScale(scale, scale, center.x, center.y);
					this.invalidate();
				}
				else if (dragging) {
					// Moves by the finger's change since the previous event.
					final float x = motionEvent.getX(0);
					final float y = motionEvent.getY(0);
					matrix.postTranslate(x - lastX, y - lastY);
					lastX = x;
					lastY = y;
					this.invalidate();
				}
				handled = true;
				break;
			}
			case MotionEvent.ACTION_POINTER_DOWN: {
				// Spans over 5 px start a pinch; dragging and rotating stop either way, so two
				// fingers never drag.
				if (pointerSpan(motionEvent) > 5.0f) {
					startSpan = pointerSpan(motionEvent);
					pinching = true;
					this.updateCenter(motionEvent);
				}
				else {
					pinching = false;
				}
				dragging = false;
				rotating = false;
				handled = true;
				break;
			}
			// Other actions, such as a second finger lifting, count as handled; pinching stays
			// set, but pointerSpan then returns 0 and moves scale by 1.
			default: {
				handled = true;
				break;
			}
		}
		// Also fires after a close tap, right after onDelete.
		if (handled && this.listener != null) {
			this.listener.onEdit(this);
		}
		return handled;
	}
	
	public void setInEdit(final boolean inEdit) {
		this.inEdit = inEdit;
		this.invalidate();
	}
	
	public void setOperationListener(final OperationListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Alpha from 0 to 255 fades only the sticker, since the frame uses linePaint.
	 */
	public void setalphabt(final int alpha) {
		this.bitmapPaint.setAlpha(alpha);
		this.invalidate();
	}
	
	public void setBitmap(final Bitmap bitmap) {
		final int width = screenWidth;
		// Clears any earlier placement before the new start scale and offset.
		matrix.reset();
		this.bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
		// 20 px transparent margin around the image
		final Bitmap paddedBitmap = Bitmap.createBitmap(bitmap.getWidth() + 40, bitmap.getHeight() + 40, bitmap.getConfig());
		new Canvas(paddedBitmap).drawBitmap(bitmap, 20.0f, 20.0f, new Paint());
		this.bitmap = paddedBitmap;
		// Copies made after padding, so shadows and restores keep the 20 px margin.
		sourceBitmap = paddedBitmap.copy(Bitmap.Config.ARGB_8888, true);
		backupBitmap = this.bitmap.copy(Bitmap.Config.ARGB_8888, true);
		// A 400x300 image pads to 440x340, giving hypot 556.06 and a halfDiagonal of about 278.0.
		halfDiagonal = Math.hypot((double)this.bitmap.getWidth(), (double)this.bitmap.getHeight()) / 2.0;
		// The longer side sets the limits: it may shrink to a quarter of the screen width and grow
		// to the full width. On a 1080 px screen a 440 px side gives minScale 270 / 440, about
		// 0.614, and maxScale 1080 / 440, about 2.45; a side under 270 gets minScale 1, one over
		// 1080 gets maxScale 1.
		if (this.bitmap.getWidth() >= this.bitmap.getHeight()) {
			if (this.bitmap.getWidth() < width / 4) {
				minScale = 1.0f;
			}
			else {
				minScale = width / 4 * 1.0f / this.bitmap.getWidth();
			}
			if (this.bitmap.getWidth() > width) {
				maxScale = 1.0f;
			}
			else {
				maxScale = width * 1.0f / this.bitmap.getWidth();
			}
		}
		else {
			if (this.bitmap.getHeight() < width / 4) {
				minScale = 1.0f;
			}
			else {
				minScale = width / 4 * 1.0f / this.bitmap.getHeight();
			}
			if (this.bitmap.getHeight() > width) {
				maxScale = 1.0f;
			}
			else {
				maxScale = width * 1.0f / this.bitmap.getHeight();
			}
		}
		mirrorIcon = BitmapFactory.decodeResource(getResources(), R.drawable.s_mirror);
		closeIconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.s_close);
		flipIconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.s_flip);
		scaleIconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.s_scale);
		// Hit boxes extend 0.7 of the icon size each way from the corner.
		closeIconHalfWidth = (int)(closeIconBitmap.getWidth() * 0.7f);
		closeIconHalfHeight = (int)(closeIconBitmap.getHeight() * 0.7f);
		scaleIconHalfWidth = (int)(scaleIconBitmap.getWidth() * 0.7f);
		scaleIconHalfHeight = (int)(scaleIconBitmap.getHeight() * 0.7f);
		flipIconBitmap.getWidth();
		flipIconBitmap.getHeight();
		mirrorIcon.getWidth();
		mirrorIcon.getHeight();
		baseWidth = (float)this.bitmap.getWidth();
		this.bitmap.getHeight();
		final float startWidth = baseWidth;
		final Integer[] resourceIds = BikeEditorActivity.resourceIds;
		final float divisor = 1.0f;
		// Starts 150 px wide at a random spot
		final float startScale = 150.0f / (startWidth / divisor);
		matrix.setScale(startScale, startScale);
		final RequestOptions config = AppSettings.config;
		// nextInt(101) + 100 offsets each axis by 100 to 200 px inclusive.
		matrix.postTranslate((float)(new Random().nextInt(101) + 100), (float)(new Random().nextInt(101) + 100));
		this.invalidate();
	}
	
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	public void setshadow(int radius) {
		// An OUTER blur makes extractAlpha return only the blurred halo outside the image's shape,
		// in a bitmap larger than the source.
		final BlurMaskFilter maskFilter = new BlurMaskFilter((float)radius, BlurMaskFilter.Blur.OUTER);
		final Paint paint = new Paint();
		paint.setMaskFilter(maskFilter);
		final int[] offset = new int[2];
		final Bitmap copy = sourceBitmap.extractAlpha(paint, offset).copy(Bitmap.Config.ARGB_8888, true);
		if (!copy.isPremultiplied()) {
			copy.setPremultiplied(true);
		}
		// offset holds where the halo bitmap sits relative to the source, so drawing at its
		// negation puts the image back over its halo.
		new Canvas(copy).drawBitmap(sourceBitmap, (float)(-offset[0]), (float)(-offset[1]), null);
		// Built from sourceBitmap, so earlier pixel flips and rotations are not carried into the
		// result.
		bitmap = copy;
		invalidate();
	}
	
	/**
	 * Keeps the given instance, so later gestures change the caller's matrix as well.
	 */
	public void setmatrix(Matrix matrix) {
		this.matrix = matrix;
		invalidate();
	}
}
