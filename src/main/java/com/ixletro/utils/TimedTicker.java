/*
 * Adds up frame time and reports a beat whenever the total reaches heartBeat, optionally stopping
 * after beatNTimes beats.
 */
package com.ixletro.utils;

public class TimedTicker {

	float timeElapsed = 0;
	float heartBeat = 0;

	/**
	 * repeat the event n times
	 */
	int beatNTimes = -1;
	
	/**
	 * Number of times the target heartbeat has happened
	 */
	int hasBeatTimes = 0;

	public TimedTicker(float heartBeat) {
		this.heartBeat = heartBeat;
	}

	public TimedTicker(float heartBeat, boolean immediateReady) {
		this.heartBeat = heartBeat;
		if (immediateReady == true) {
			// Starting past heartBeat makes the first tick return true.
			this.timeElapsed = this.heartBeat + 1;
		}
	}

	public TimedTicker(float heartBeat, boolean immediateReady, int beatNTimes) {
		this.heartBeat = heartBeat;
		this.beatNTimes = beatNTimes;
		if (immediateReady == true) {
			this.timeElapsed = this.heartBeat + 1;
		}
	}

	public boolean tick(float delta) {
		timeElapsed = timeElapsed + delta;
		// Once the limit is reached, tick keeps returning false. With the default of -1, the count
		// starting at 0 never matches, so there is no limit.
		if(hasBeatTimes == beatNTimes){
			return false;
		}
		if (timeElapsed >= heartBeat) {
			// The excess is dropped, not carried over. For example, with heartBeat 1 and ticks of
			// 0.7, beats come on the second and fourth tick.
			timeElapsed = 0;
			hasBeatTimes++;
			return true;
		}
		return false;
	}

	public void reset() {
		timeElapsed = 0;
		hasBeatTimes = 0;
	}
	
	/**
	 * Unlike the other resets, this one keeps hasBeatTimes and beatNTimes.
	 */
	public void reset(float heartBeat) {
		this.heartBeat = heartBeat;
		this.timeElapsed = 0;
	}

	public void reset(float heartbeat, boolean beatNow, int beatNTimes) {
		this.heartBeat = heartbeat;
		if (beatNow == true) {
			this.timeElapsed = this.heartBeat;
		} else {
			this.timeElapsed = 0;
		}
		this.beatNTimes = beatNTimes;
		this.hasBeatTimes = 0;
	}

	public float getBeat() {
		return heartBeat;
	}
}
