// Stand-in for com.baidu.mapapi.map.MapView (Baidu Map SDK, not served by any reachable registry): a
// plain placeholder area where the map would be drawn.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MapView extends FrameLayout {
    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xE8, 0xE8, 0xE8));
        TextView text = new TextView(context);
        text.setText("地图");
        text.setTextColor(Color.GRAY);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
