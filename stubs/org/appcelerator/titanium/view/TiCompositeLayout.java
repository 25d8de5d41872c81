/*
 * Stand-in for the app framework's layout: children in a row (horizontal), in a column (vertical)
 * or over each other from the top left (default). A child whose layout parameters auto-fill takes
 * the layout's whole width or height.
 */
package org.appcelerator.titanium.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Children are placed by their measured size alone, so an unpositioned child sits at the top left,
 * unlike the framework, which centres such a child in its default layout.
 */
public class TiCompositeLayout extends ViewGroup
{
	public enum LayoutArrangement { DEFAULT, VERTICAL, HORIZONTAL }

	public static class LayoutParams extends ViewGroup.LayoutParams
	{
		public boolean autoFillsHeight;
		public boolean autoFillsWidth;

		public LayoutParams()
		{
			super(WRAP_CONTENT, WRAP_CONTENT);
		}
	}

	private final LayoutArrangement arrangement;

	public TiCompositeLayout(Context context, LayoutArrangement arrangement)
	{
		super(context);
		this.arrangement = arrangement;
	}

	public LayoutArrangement getArrangement()
	{
		return arrangement;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			ViewGroup.LayoutParams params = child.getLayoutParams();
			boolean fillsWidth = params instanceof LayoutParams && ((LayoutParams) params).autoFillsWidth;
			boolean fillsHeight = params instanceof LayoutParams && ((LayoutParams) params).autoFillsHeight;
			child.measure(fillsWidth ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY) : getChildMeasureSpec(widthMeasureSpec, 0, params.width),
				fillsHeight ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY) : getChildMeasureSpec(heightMeasureSpec, 0, params.height));
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		int left = 0;
		int top = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
			if (arrangement == LayoutArrangement.HORIZONTAL) {
				left += child.getMeasuredWidth();
			} else if (arrangement == LayoutArrangement.VERTICAL) {
				top += child.getMeasuredHeight();
			}
		}
	}
}
