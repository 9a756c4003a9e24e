/*
 * A FrameLayout that inflates a layout holding an image and a loading spinner, and gives the
 * spinner a red double-bounce animation. Callers set the picture through setImageResource, which
 * also hides the spinner. They can also reach the inner ImageView and spinner directly through the
 * getters.
 */
package mylibrary;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.qualavel.loveyinchuan.R;

import mylibrary.style.DoubleBounce;

/**
 * 带加载动画的 ImageView
 *
 */
public class ProgressImageview extends FrameLayout {
	private ImageView imageView;
	private SpinKitView mSpinKitView;
	private Context context;
	private RequestManager requestManager;

	public ProgressImageview(Context context) {
		this(context, null);
	}

	public ProgressImageview(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ProgressImageview(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Both shorter constructors lead here, so the child views exist before any getter or
		// setImageResource is called.
		initview(context, attrs);
	}

	private void initview(Context context, AttributeSet attrs) {
		this.context = context;

		//初始化view视图
		View view = View.inflate(context, R.layout.progressimageview, this);
		mSpinKitView = (SpinKitView) view.findViewById(R.id.spinkitview);
		DoubleBounce drawable = new DoubleBounce();
		drawable.setColor(Color.RED);
		mSpinKitView.setIndeterminateDrawable(drawable);
		imageView = (ImageView) view.findViewById(R.id.imageview);


	}

	public RequestManager getglide() {
		return requestManager;
	}

	public ImageView getimageview() {
		return imageView;
	}

	public SpinKitView getmSpinKitView() {
		return mSpinKitView;
	}


	public void setImageResource(int resource) {
		// GONE, unlike INVISIBLE, also takes the spinner out of layout once an image is shown.
		mSpinKitView.setVisibility(View.GONE);
		imageView.setImageResource(resource);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The width spec is passed for both dimensions, so height is measured under the width's
		// limits; an exact 200px width gives a 200px-tall view.
		super.onMeasure(widthMeasureSpec, widthMeasureSpec);
	}
}
