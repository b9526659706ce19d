/*
 * Lays out a side menu as child 0 and content as child 1; the content slides by its right margin,
 * from 0 (closed) to minRightMargin (open). Touches forwarded from the view given to
 * setScrollEvent drag the content. On release, distance or fling speed picks openMenu or
 * closeMenu, whose SlidingAnimTask finishes the move and updates isOpen and isDragging.
 */
package com.sytevio.nurseexam.slidingmenu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

public class SlidingLayout extends RelativeLayout implements View.OnTouchListener {
	
	boolean isDragging;
	/**
	 * Both flags are written by SlidingAnimTask when its animation ends, so during the animation
	 * they still hold the old state.
	 */
	boolean isOpen;
	private int screenWidth;
	private int touchSlop;
	private float downX;
	private float downY;
	private float upX;
	private float moveX;
	private float moveY;
	private VelocityTracker velocityTracker;
	private ViewGroup.MarginLayoutParams leftParams;
	ViewGroup.MarginLayoutParams rightParams;
	private View scrollEvent;
	private View leftView;
	View rightView;

	int maxRightMargin=0;
	/**
	 * Set in onLayout to the negated menu width minus 60, e.g. -460 for a 400-pixel menu; this is
	 * the open position.
	 */
	int minRightMargin=0;
	
	public SlidingLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		screenWidth = windowManager.getDefaultDisplay().getWidth();
		ViewConfiguration configuration = ViewConfiguration.get(context);
		touchSlop = configuration.getScaledTouchSlop();

	}

	void sleep(long millis)
	{
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
	private void trackVelocity(MotionEvent event) {
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);
	}

	private boolean isSwipeClosing() {
		return upX - downX < 0 && isOpen;
	}

	private boolean isSwipeOpening() {
		return upX - downX > 0 && !isOpen;
	}

	private boolean shouldOpen() {
		// Opens past half the menu width, e.g. 200 pixels for a 400-pixel menu, or above 200
		// pixels per second.
		return upX - downX > leftParams.width / 2 || getScrollVelocity() > 200;
	}

	private boolean shouldClose() {
		return downX - upX > leftParams.width / 2 || getScrollVelocity() > 200;
	}

	private int getScrollVelocity() {
		velocityTracker.computeCurrentVelocity(1000);
		int velocity = (int) velocityTracker.getXVelocity();
		return Math.abs(velocity);
	}

	private void releaseVelocityTracker() {
		velocityTracker.recycle();
		velocityTracker = null;
	}
	
	/**
	 * scrollview是不能接受点击事件的，先禁掉自身的点击属性
	 */
	final void clearScrollFocus() {
		if (scrollEvent != null) {
			scrollEvent.setPressed(false);
			scrollEvent.setFocusable(false);
			scrollEvent.setFocusableInTouchMode(false);
		}
	}

	public void openMenu() {
		SlidingAnimTask task = new SlidingAnimTask(this);
		// Each step moves the margin 30 pixels toward minRightMargin, about every 15 ms.
		task.execute(-30);
	}

	public void closeMenu() {
		SlidingAnimTask task = new SlidingAnimTask(this);
		task.execute(30);
		if(leftView.getVisibility()!=View.VISIBLE){
			leftView.setVisibility(View.VISIBLE);
		}
	}
	
	public boolean isOpen(){
		return isOpen;
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (changed) {
			leftView=getChildAt(0);
			leftParams=(MarginLayoutParams) leftView.getLayoutParams();
			minRightMargin=-leftParams.width-60;
			
			rightView=getChildAt(1);
			rightParams=(MarginLayoutParams) rightView.getLayoutParams();
			// The content is 60 pixels wider than the screen, the same 60 that is added to
			// minRightMargin.
			rightParams.width=screenWidth+60;
			
			rightView.setLayoutParams(rightParams);
		}
	}

	public boolean onTouch(View v, MotionEvent event) {
		boolean consume=true;
		trackVelocity(event);
		if(leftView.getVisibility()!=View.VISIBLE){
			leftView.setVisibility(View.VISIBLE);
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getRawX();
			downY=event.getRawY();
			break;
			
		case MotionEvent.ACTION_MOVE:
			moveX=event.getRawX();
			moveY=event.getRawY();
			int moveDistanceX = (int) (moveX - downX);
			int moveDistanceY = (int) (moveY - downY);
			// While closed, a rightward move past the touch slop starts a drag only if vertical
			// travel stays within the slop; once dragging, vertical travel is ignored.
			if (!isOpen && moveDistanceX >= touchSlop
					&& (isDragging || Math.abs(moveDistanceY) <= touchSlop)){
				isDragging=true;
				// Dragging right by d pixels sets the right margin to -d, so the content follows
				// the finger. It is clamped so the content cannot move past the open position.
				rightParams.rightMargin=-moveDistanceX;
				if(rightParams.rightMargin<minRightMargin){
					rightParams.rightMargin=minRightMargin;
				}
				rightView.setLayoutParams(rightParams);
			}
			if(isOpen && -moveDistanceX >= touchSlop){
				isDragging=true;
				// While open, the content starts at minRightMargin, so a leftward move of d pixels
				// raises the margin by d; e.g. -460 with a 100-pixel move gives -360.
				rightParams.rightMargin=minRightMargin-moveDistanceX;
				if(rightParams.rightMargin<minRightMargin){
					rightParams.rightMargin=minRightMargin;
				}
				rightView.setLayoutParams(rightParams);
			}
			break;
			
		case MotionEvent.ACTION_UP:
			upX=event.getRawX();
			// A release that was not a drag and moved less than the slop to the right counts as a
			// tap; while open, it closes the menu.
			int moveDX = (int) (upX - downX);
			if(isDragging){
				if (isSwipeOpening()) {
					if (shouldOpen()) {
						openMenu();
					} else {
						closeMenu();
					}
				} else if (isSwipeClosing()) {
					if (shouldClose()) {
						closeMenu();
					} else {
						openMenu();
					}
				}
			}else if(moveDX < touchSlop && isOpen){
				// 菜单打开时,未拖动的轻触会关闭菜单
				closeMenu();
			}
			releaseVelocityTracker();
			break;
		default:
			break;
		}
		// When the view is enabled, the touch reaches it only while the menu is closed and not
		// dragging; otherwise it is consumed.
		if(v.isEnabled()){
			if(isDragging){
				clearScrollFocus();
			}else if(isOpen){
				consume=true;
			}else{
				consume=false;
			}
		}
		return consume;
	}
	
	
	public void setScrollEvent(View scrollEvent) {
		this.scrollEvent = scrollEvent;
		// onTouch reads leftView and rightParams, so touches must not arrive before onLayout has
		// run with changed true.
		this.scrollEvent.setOnTouchListener(this);
	}
	

}
