package com.ixletro.input;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes each touch to every registered listener, in the order they were added.
 */
public class ClickControl {
    private List<ClickListener> mClickListenerList = new ArrayList<ClickListener>();

    public void addClickListener(ClickListener clickListener) {
        mClickListenerList.add(clickListener);
    }

    public void removeClickListener(ClickListener clickListener) {
        // Removes only the first matching entry, so a listener added twice is still called once.
        mClickListenerList.remove(clickListener);
    }

    /**
     * Goes over a copy of the list, so a listener may add or remove listeners during onClick (the
     * air-support button removes itself); the change applies from the next touch.
     */
    public void onTouch(float screenX, float screenY) {
        for(ClickListener clickListener : new ArrayList<ClickListener>(mClickListenerList)) {
            clickListener.onClick(screenX, screenY);
        }
    }

    public static interface ClickListener {
        public void onClick(float screenX, float screenY);
    }
}
