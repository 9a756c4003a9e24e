/*
 * A plain custom View that adds no state or behaviour: its three constructors pass their arguments
 * on to View's, and onDraw only does the default drawing.
 */
package mylibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class Imageprogress extends View {
	public Imageprogress(Context context) {
		super(context);
	}

	public Imageprogress(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Imageprogress(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}
}
