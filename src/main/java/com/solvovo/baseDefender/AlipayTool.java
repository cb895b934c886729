/*
 * Opens the Alipay shop from any Context by starting AlipayActivity with an explicit intent.
 */
package com.solvovo.baseDefender;

import android.content.Context;
import android.content.Intent;

public class AlipayTool{
        public static void onClick(Context context){
            Intent intent=new Intent(context,AlipayActivity.class);
            context.startActivity(intent);
            }
}
