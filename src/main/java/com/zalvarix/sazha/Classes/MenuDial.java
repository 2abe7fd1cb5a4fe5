/*
 * Builds a swinging dial widget. initVars fits a 2:1 area into the given space, scales a drawable
 * into a narrow dial bitmap, centres it horizontally and starts it moving. Each finished
 * RotateAnimation calls onRotationEnd, which flips currentRot and starts the next swing, so the
 * dial rocks between +80 and -80 degrees with no end. initVars must run before rotateDial, because
 * rotateDial uses dial_image and the dial sizes that initVars sets.
 */
package com.zalvarix.sazha.Classes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalvarix.sazha.R;

public class MenuDial extends LinearLayout{
    private ImageView dial_image;
    private int layoutHeight;
    private int layoutWidth;
    private int fullHeight;
    private int fullWidth;
    private int dialHeight;
    private int dialWidth;
    private int margin = 0;
    private int curId = 7777000;
    /**
     * Angle the last animation was aimed at; each new swing starts from it, so one animation joins
     * the next without a jump.
     */
    private float rotation = 0;
    /**
     * Sign of the next swing, +1 or -1, flipped by onRotationEnd.
     */
    protected int currentRot = 1;


    public MenuDial(Context context) {
        super(context);
    }


    /**
     * Fits a 2:1 area into w minus margins by h. Example: w=1000, h=300, margins=100 gives width
     * 900 and height 450; that exceeds 300, so height becomes 300 and width 600.
     */
    public void initVars(int w, int h, int margins){
        fullWidth = w;
        layoutWidth = w;
        fullHeight = h;
        layoutHeight = h;
        margin = margins;
        layoutWidth = layoutWidth - margin;
        layoutHeight = layoutWidth / 2;
        if(layoutHeight>h){
            layoutHeight = h;
            layoutWidth = h * 2;
        }
        Bitmap dialBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.dial2);
        // The dial is a tenth of the area's width and three times as tall: a width of 600 gives 60
        // by 180.
        dialWidth = layoutWidth / 10;
        dialHeight = dialWidth * 3;
        Bitmap resizedBitmap = Bitmap.createBitmap(dialWidth,dialHeight, Bitmap.Config.ARGB_8888);
        float scaleX = (float)dialWidth/dialBitmap.getWidth();
        float scaleY = (float)dialHeight/dialBitmap.getHeight();
        float pivotX = (float)dialWidth/2;
        float pivotY = (float)dialHeight/2;
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(scaleX, scaleY, pivotX, pivotY);
        Canvas canvas = new Canvas(resizedBitmap);
        canvas.setMatrix(scaleMatrix);
        // Offsetting by half the source size centres it on the pivot, so the scale about that
        // pivot stretches it to fill the new bitmap.
        canvas.drawBitmap(dialBitmap, pivotX-dialBitmap.getWidth()/2, pivotY-dialBitmap.getHeight()/2, new Paint(Paint.FILTER_BITMAP_FLAG));
        dial_image = new ImageView(this.getContext());
        dial_image.setImageBitmap(resizedBitmap);
        LinearLayout.LayoutParams dialParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int halfImageWidth = (int)(resizedBitmap.getWidth()*0.5f);
        // Centres the dial: with width 600 and a 60-pixel dial, the left margin is 300 - 30 = 270.
        dialParams.leftMargin = layoutWidth/2 - halfImageWidth;
        dial_image.setLayoutParams(dialParams);
        this.addView(dial_image);


        //rotate
        rotateDial(80, 1);
    }
    // swing the dial to the opposite side
    protected void onRotationEnd(){
        // Flipping the sign sends each swing from the previous end angle to the opposite one, over
        // one second.
        currentRot = currentRot * -1;
        rotateDial(80*currentRot, 1000);
    }
    protected void rotateDial(float diff, int time){
        // The pivot is the dial's horizontal centre, 15% down from its top, in pixels of the image
        // view.
        RotateAnimation trAnim = new RotateAnimation(rotation, diff, dialWidth / 2, (int)(dialHeight*0.15));
        trAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        trAnim.setDuration(time);
        trAnim.setFillEnabled(true);
        // Keeping the end state holds the dial at its target angle until the next animation starts
        // from there.
        trAnim.setFillAfter(true);
        trAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // Chains the next swing, so this loop never stops by itself.
                onRotationEnd();
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        dial_image.startAnimation(trAnim);
        rotation = diff;
    }
}
