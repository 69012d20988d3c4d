/*
 * Map overlay over a caller-supplied list of OverlayItem objects. It draws each item as a red dot
 * with a black label and passes map taps and item selections to a MapClickListener. The count and
 * lookup overrides both read the stored list, so drawing and selection see the same items. When
 * the listener is null, the superclass calls still run and no callback is made.
 */
package com.brabelix.shops.user.activity.home;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;

import com.tencent.tencentmap.mapsdk.map.GeoPoint;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.OverlayItem;
import com.tencent.tencentmap.mapsdk.map.b;
import com.tencent.tencentmap.mapsdk.map.r;

import java.util.List;

/**
 * 绘制标记并处理点击的覆盖物类
 */
class NearShopOverlay extends b {

    /**
     * Raw list that is cast to OverlayItem on each access, so any other element type fails at the
     * cast.
     */
    private List                   items;
    private MapClickListener       listener;

    @Override
    public int a() {
        return items.size();
    }
    
    @Override
    protected OverlayItem a(int i) {
        return (OverlayItem) items.get(i);
    }

    /* 绘制标记 */
    @Override
    public void a(Canvas canvas, MapView mapView) {
        r p = mapView.getProjection();

        // Indexes run from a() - 1 down to 0, so the first item in the list is drawn last.
        for (int j = a() - 1; j >= 0; j--) {
            OverlayItem overlayitem = c(j);
            String s = overlayitem.c();
            Point point = p.a(overlayitem.e(), null);
            
            // Each point gets a red circle of radius 5 and, in black text of size 15, the item's
            // string 25 pixels above it. Two Paint objects are created per item on each draw.
            Paint paint = new Paint();
            paint.setColor(Color.RED);
            canvas.drawCircle(point.x, point.y, 5, paint);
            Paint paint1 = new Paint();
            paint1.setColor(Color.BLACK);
            paint1.setTextSize(15);
            canvas.drawText(s, point.x, point.y - 25, paint1);
            
        }
        // The superclass draw runs after the custom markers have been painted.
        super.a(canvas, mapView);
    }

    @Override
    /**地图点击的监听**/
    public void a(GeoPoint geopoint) {
        // The superclass handler runs before the listener, which gets the same GeoPoint.
        super.a(geopoint);
        if (listener != null) {
            listener.onMapClick(geopoint);
        }
    }

    @Override
    /**选中标记的监听**/
    protected boolean e(int i) {
        // The selected item goes to a(OverlayItem) before the listener is told, and true is
        // returned whether or not a listener is set.
        OverlayItem overlayitem = (OverlayItem) items.get(i);
        a(overlayitem);
        if (listener != null) {
            listener.onOverlayItemClick(overlayitem);
        }
        return true;
    }
    
    /**
     * Stores the given list reference directly; the caller keeps it and must fill it with
     * OverlayItem objects.
     */
    NearShopOverlay(List items, MapClickListener listener) {
        super(null);
        this.items = items;
        this.listener = listener;
    }

}
