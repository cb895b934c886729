/*
 * Draws a framed panel with eight shop buttons in two columns of four and passes taps to a single
 * listener. Positions come from a fixed 800x480 design. onMeasure derives the scale factors sx and
 * sy from the given size, and onLayout places the background and the buttons at design coordinates
 * multiplied by them, so layout depends on a prior measure. Each button carries its index as a
 * String tag, which AlipayActivity parses to choose the pack. Buttons 4 to 7 swap in the gold
 * icon.
 */
package com.solvovo.baseDefender;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class AlipayView extends ViewGroup{
    private ImageView bg;
    /**
     * Eight inflated shop buttons; an item's array index is also its tag and the pack number the
     * activity receives.
     */
    private FrameLayout[] item;
    /**
     * Horizontal and vertical scale from the 800x480 design to the measured size; they stay 0
     * until the first onMeasure.
     */
    private float sx;
    private float sy;
    private OnItemClick mOnItemClick;

    public AlipayView(Context context) {
        super(context);
        bg=new ImageView(context);
        bg.setImageResource(R.drawable.background_ui_frame_big);
        bg.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(bg);
        // The amounts and prices written on these buttons are labels only. The real charge and
        // credit are set in AlipayActivity, so any change must be made in both places.
        item=new FrameLayout[8];
        item[0]=(FrameLayout)LayoutInflater.from(context).inflate(R.layout.item_shop_button,null);
        ((TextView)item[0].findViewById(R.id.txtDesc)).setText("购买3600");
        ((TextView)item[0].findViewById(R.id.txtCost)).setText("￥4.0  ");
        item[1]=(FrameLayout)LayoutInflater.from(context).inflate(R.layout.item_shop_button,null);
        ((TextView)item[1].findViewById(R.id.txtDesc)).setText("购买11880");
        ((TextView)item[1].findViewById(R.id.txtCost)).setText("￥12.0  ");
        item[2]=(FrameLayout)LayoutInflater.from(context).inflate(R.layout.item_shop_button,null);
        ((TextView)item[2].findViewById(R.id.txtDesc)).setText("购买20700");
        ((TextView)item[2].findViewById(R.id.txtCost)).setText("￥20.0  ");
        item[3]=(FrameLayout)LayoutInflater.from(context).inflate(R.layout.item_shop_button,null);
        ((TextView)item[3].findViewById(R.id.txtDesc)).setText("购买64800");
        ((TextView)item[3].findViewById(R.id.txtCost)).setText("￥60.0  ");
        item[4]=(FrameLayout)LayoutInflater.from(context).inflate(R.layout.item_shop_button,null);
        ((ImageView)item[4].findViewById(R.id.imgItem)).setImageResource(R.drawable.icon_ui_gold);
        ((TextView)item[4].findViewById(R.id.txtDesc)).setText("购买9");
        ((TextView)item[4].findViewById(R.id.txtCost)).setText("￥4.0  ");
        item[5]=(FrameLayout)LayoutInflater.from(context).inflate(R.layout.item_shop_button,null);
        ((ImageView)item[5].findViewById(R.id.imgItem)).setImageResource(R.drawable.icon_ui_gold);
        ((TextView)item[5].findViewById(R.id.txtDesc)).setText("购买30");
        ((TextView)item[5].findViewById(R.id.txtCost)).setText("￥12.0  ");
        item[6]=(FrameLayout)LayoutInflater.from(context).inflate(R.layout.item_shop_button,null);
        ((ImageView)item[6].findViewById(R.id.imgItem)).setImageResource(R.drawable.icon_ui_gold);
        ((TextView)item[6].findViewById(R.id.txtDesc)).setText("购买52");
        ((TextView)item[6].findViewById(R.id.txtCost)).setText("￥20.0  ");
        item[7]=(FrameLayout)LayoutInflater.from(context).inflate(R.layout.item_shop_button,null);
        ((ImageView)item[7].findViewById(R.id.imgItem)).setImageResource(R.drawable.icon_ui_gold);
        ((TextView)item[7].findViewById(R.id.txtDesc)).setText("购买162");
        ((TextView)item[7].findViewById(R.id.txtCost)).setText("￥60.0  ");
        for (int i = 0; i < 8; i++) {
            addView(item[i]);
            // Stored as a String, which AlipayActivity converts with Integer.parseInt.
            item[i].setTag(""+i);
            item[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps made before setOnItemClick has been called are ignored.
                    if(mOnItemClick!=null){
                        mOnItemClick.onClick(view);
                    }
                }
            });
        }
    }

    public interface  OnItemClick{
        void onClick(View view);
    }
    public void setOnItemClick(OnItemClick onItemClick){
        this.mOnItemClick=onItemClick;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The background spans design x 60 to 740 and y 90 to 420. Example on a 1280x720 view: sx
        // is 1.6 and sy is 1.5, so the background goes from (96,135) to (1184,630).
        bg.layout((int)(sx*60),(int)(sy*90),(int)(sx*740),(int)(sy*420));
        // The left column runs from design x 120 to 365. Its rows are 58 tall, start at y 120 and
        // step by 72, leaving a gap of 14. The right column, from x 445 to 690, mirrors these
        // rows.
        item[0].layout((int)(sx*120),(int)(sy*120),(int)(sx*365),(int)(sy*178));
        item[1].layout((int)(sx*120),(int)(sy*192),(int)(sx*365),(int)(sy*250));
        item[2].layout((int)(sx*120),(int)(sy*264),(int)(sx*365),(int)(sy*322));
        item[3].layout((int)(sx*120),(int)(sy*336),(int)(sx*365),(int)(sy*394));
        item[4].layout((int)(sx*445),(int)(sy*120),(int)(sx*690),(int)(sy*178));
        item[5].layout((int)(sx*445),(int)(sy*192),(int)(sx*690),(int)(sy*250));
        item[6].layout((int)(sx*445),(int)(sy*264),(int)(sx*690),(int)(sy*322));
        item[7].layout((int)(sx*445),(int)(sy*336),(int)(sx*690),(int)(sy*394));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass sets this view's own measured size from the given specs; sx and sy are
        // then derived from the same specs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // scale relative to an 800x480 design layout
        sx=(MeasureSpec.getSize(widthMeasureSpec)/800.0F);
        sy=(MeasureSpec.getSize(heightMeasureSpec)/480.0F);
        // Children are measured with EXACTLY specs so their size follows the scale and not their
        // content. The background's 680x330 matches the span onLayout gives it.
        bg.measure(MeasureSpec.makeMeasureSpec((int)(sx*680), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec((int)(sy*330),MeasureSpec.EXACTLY));
        for(int i=0;i<8;i++) {
            item[i].measure(MeasureSpec.makeMeasureSpec((int)(sx*238),MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec((int)(sy*58),MeasureSpec.EXACTLY));
        }
    }
}
