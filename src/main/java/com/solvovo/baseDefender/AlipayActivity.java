/*
 * Shows an in-game shop of eight coin packs, starts a PayConnect payment when one is tapped, and
 * credits the current profile when the result comes back. The click listener stores the chosen
 * pack index in tag before calling pay. onPayFinish forwards the result code and description to
 * handler as a Message. handleMessage then uses the stored tag to pick how much silver or gold to
 * add, shows a dialog and resets tag to -1. Pack indexes 0 to 3 are silver and 4 to 7 are gold,
 * matching the button tags set by AlipayView.
 */
package com.solvovo.baseDefender;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wanpu.pay.PayConnect;
import com.wanpu.pay.PayOrder;
import com.wanpu.pay.PayResultListener;

public class AlipayActivity extends Activity implements PayResultListener{
    /**
     * Device id read in initPlugin and passed as the third argument to every pay call.
     */
    private String imei;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the shop view is built, so imei is already set when any button can start a
        // payment.
        initPlugin();
        RelativeLayout rl = new RelativeLayout(this);
        setContentView(rl);
        rl.setBackgroundResource(R.drawable.background_interface);
        TextView txt = new TextView(this);
        txt.setText("支付宝购买商店");
        txt.setTextSize(26);
        txt.setTextColor(Color.rgb(255,252,0));
        txt.setShadowLayer(1.5F,2,2,Color.rgb(126, 0, 0));
        RelativeLayout.LayoutParams rlp=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        rlp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rl.addView(txt,rlp);
        final AlipayView v=new AlipayView(this);
        RelativeLayout.LayoutParams rlpv=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        rl.addView(v,rlpv);
        v.setOnItemClick(new AlipayView.OnItemClick() {
            @Override
            public void onClick(View view) {
                // AlipayView stores the tags as the Strings "0" to "7", so the tag is turned back
                // into an int here; a view without a numeric tag would make parseInt throw.
                String str=""+view.getTag();
                int tag=Integer.parseInt(str);
                // Remembered because the result arrives later, in handleMessage, which needs to
                // know which pack to credit; only one pending pack is tracked at a time.
                AlipayActivity.this.tag=tag;
                switch (tag){
                    // Each case passes the price, a goods name and a description. Prices and
                    // amounts must stay in step with the credit switch in handleMessage and the
                    // labels in AlipayView. Example: tag 3 charges 60 and on success adds 64800
                    // silver.
                    case 0:PayConnect.getInstance(AlipayActivity.this).pay(AlipayActivity.this,new PayOrder(),imei,4f,"3600银币","购买游戏币:3600银币",null,AlipayActivity.this);break;
                    case 1:PayConnect.getInstance(AlipayActivity.this).pay(AlipayActivity.this,new PayOrder(),imei,12f,"11880银币","购买游戏币:11880银币",null,AlipayActivity.this);break;
                    case 2:PayConnect.getInstance(AlipayActivity.this).pay(AlipayActivity.this,new PayOrder(),imei,20f,"20700银币","购买游戏币:20700银币",null,AlipayActivity.this);break;
                    case 3:PayConnect.getInstance(AlipayActivity.this).pay(AlipayActivity.this,new PayOrder(),imei,60f,"64800银币","购买游戏币:64800银币",null,AlipayActivity.this);break;
                    case 4:PayConnect.getInstance(AlipayActivity.this).pay(AlipayActivity.this,new PayOrder(),imei,4f,"9金币","购买游戏币:9金币",null,AlipayActivity.this);break;
                    case 5:PayConnect.getInstance(AlipayActivity.this).pay(AlipayActivity.this,new PayOrder(),imei,12f,"30金币","购买游戏币:30金币",null,AlipayActivity.this);break;
                    case 6:PayConnect.getInstance(AlipayActivity.this).pay(AlipayActivity.this,new PayOrder(),imei,20f,"52金币","购买游戏币:52金币",null,AlipayActivity.this);break;
                    case 7:PayConnect.getInstance(AlipayActivity.this).pay(AlipayActivity.this,new PayOrder(),imei,60f,"162金币","购买游戏币:162金币",null,AlipayActivity.this);break;
                }
            }
        });
    }
    private  void  initPlugin(){
        TelephonyManager tm = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE); 
        imei=tm.getDeviceId();
        PayConnect.getInstance("YOUR_WAPS_APP_ID", "waps", this);
    }
    @Override
    protected void onDestroy() {
        // Releases the PayConnect instance when the shop closes; the next onCreate calls
        // initPlugin again.
        PayConnect.getInstance(this).finalize();
        super.onDestroy();
    }

    /**
     * Index of the pack whose payment is pending, or -1 when none. It is written by the click
     * listener and cleared at the end of handleMessage.
     */
    private int tag=-1;
    /**
     * Adds amt to the current profile's gold and saves it at once; it expects Globals.profiles to
     * have a current profile.
     */
    public void addGold(int amt){
        Profile p = Globals.profiles.getCurrent();
        p.setGold(p.getGold() + amt);
        p.save();
    }
    public void addSliver(int amt){
        Profile p = Globals.profiles.getCurrent();
        p.setSilver(p.getSilver() + amt);
        p.save();
    }
    /**
     * Created while the activity is being constructed on the main thread, so messages posted from
     * onPayFinish are handled there, where the dialogs can be shown.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            String tip;
            int code = msg.what;
            // String concatenation turns a null obj into the text "null" instead of throwing.
            String desc="" + msg.obj;
            // result code 0 means the payment succeeded
            if(code==0){
                // A tag of -1 matches no case, so nothing is credited but the success dialog still
                // shows.
                switch (tag){
                    case 0:addSliver(3600);break;
                    case 1:addSliver(11880);break;
                    case 2:addSliver(20700);break;
                    case 3:addSliver(64800);break;
                    case 4:addGold(9);break;
                    case 5:addGold(30);break;
                    case 6:addGold(52);break;
                    case 7:addGold(162);break;
                }
                tip="购买成功！";
                AlertDialog.Builder alert = new AlertDialog.Builder(AlipayActivity.this); 
    	        alert.setMessage(tip); 
    	        alert.setTitle("提示");
    	        alert.setPositiveButton("确定", new DialogInterface.OnClickListener() { 
                 @Override 
    	         public void onClick(DialogInterface dialog, int whichButton) { 
    	                
                    } 
                }); 
                alert.show();
            }else{  
            	tip="购买失败：" + desc;	
            	AlertDialog.Builder alert = new AlertDialog.Builder(AlipayActivity.this); 
    	        alert.setMessage(tip); 
    	        alert.setTitle("提示");
    	        alert.setPositiveButton("确定", new DialogInterface.OnClickListener() { 
                 @Override 
    	         public void onClick(DialogInterface dialog, int whichButton) { 
    	                
                    } 
                }); 
                alert.show();          
            }    
            // Cleared after either outcome so that a later result cannot credit the same pack
            // again.
            tag=-1;
        }
    };

    @Override
    public void onPayFinish(Context context, int code, String desc,int payType,float amount) {
        Message m=new Message();
        m.what=code;
        m.obj=desc;
        handler.sendMessage(m);
    }

}
