/*
 * A NumberPicker that, when built from XML, takes its range from the integer attributes "min" and
 * "max", each 0 when absent.
 */
package alvolia.rainsounds.sleepsounds.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class MyNumberPicker extends NumberPicker {

    public MyNumberPicker(Context context) {
        // Built from code, no attributes are read, so the range stays at NumberPicker's defaults
        // until set by hand.
        super(context);
    }

    public MyNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);

        readRangeAttributes(attrs);
    }

    public MyNumberPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        readRangeAttributes(attrs);
    }



    // Читает диапазон из атрибутов XML "min" и "max"
    public final void readRangeAttributes(AttributeSet attrs) {
        String namespace = null;
        // An absent attribute yields the default 0, so a picker with neither attribute gets the
        // range 0 to 0.
        int minValue = attrs.getAttributeIntValue(namespace, "min", 0);
        int maxValue = attrs.getAttributeIntValue(namespace, "max", 0);

        setMinValue(minValue);
        setMaxValue(maxValue);
    }
}
