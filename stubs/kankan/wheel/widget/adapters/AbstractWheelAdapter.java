// Stand-in for the kankan wheel library's AbstractWheelAdapter: the base class the app's wheel
// adapters extend.
package kankan.wheel.widget.adapters;

import android.view.View;
import android.view.ViewGroup;

public abstract class AbstractWheelAdapter implements WheelViewAdapter {

    @Override
    public abstract int getItemsCount();

    @Override
    public abstract View getItem(int index, View convertView, ViewGroup parent);
}
