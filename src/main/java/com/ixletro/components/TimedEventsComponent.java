/*
 * Runs one-shot actions against its container once enough time has passed. Each act call adds the
 * frame delta to an elapsed clock. It then calls execute on every registered event whose time has
 * been reached and whose isExecuted flag is false; reset only zeroes that clock.
 */
package com.ixletro.components;

import com.ixletro.gameobjects.BaseObject;

import java.util.ArrayList;
import java.util.List;

public class TimedEventsComponent extends BaseComponent {

	private float mTimeElapsed;
	private List<TimedEventData> mEventDataList;

	public TimedEventsComponent(BaseObject container) {
		super(container, "TimedEventComponent");

		mEventDataList = new ArrayList<TimedEventData>();
	}

	@Override
	public void reset() {
		mTimeElapsed = 0f;
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		
		mTimeElapsed += delta;
		
		for (TimedEventData event : mEventDataList) {
			// isExecuted is not set here, so an event whose execute does not set it runs again on
			// every later frame.
			if (!event.isExecuted && mTimeElapsed >= event.mEventTime) {
				event.execute(getContainer());
			}
		}
	}

	public void addTimedEvent(TimedEventData event) {
		mEventDataList.add(event);
	}

	public abstract static class TimedEventData {
		public boolean isExecuted;
		public final float mEventTime;

		public TimedEventData(float eventTime) {
			mEventTime = eventTime;
		}

		public abstract void execute(BaseObject container);
	}
}
