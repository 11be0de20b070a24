package com.ixletro.components;

import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.ixletro.gameobjects.BaseObject;
import com.ixletro.gamestate.GameStateManager;

/**
 * Used to add score for the current unit when its health changes or it dies
 *
 */

public class ScoreComponent extends BaseComponent {

  /**
   * Points scored on kill of the unit
   */
  private float mKillScore;

  /**
   * Points for damage dealt
   */
  private float mHealthScoreFactor;


  private EventListener mEventListener = new EventListener() {
    @Override
    public boolean handle(Event event) {
      if (event instanceof HealthComponent.HealthChangeEvent) {
        updateScore((HealthComponent.HealthChangeEvent) event);
      }
      return false;
    }
  };


  public ScoreComponent(BaseObject container, float killScore, float healthScoreFactor) {
    super(container, "ScoreComponent");
    mKillScore = killScore;
    mHealthScoreFactor = healthScoreFactor;
    getContainer().addListener(mEventListener);
  }

  private void updateScore(HealthComponent.HealthChangeEvent healthChangeEvent) {
    // Score is the health change times the factor, plus the kill score when health is at or below
    // 0. A change of 5 with factor 2 gives 10.
    float scoreAdded = healthChangeEvent.mHealthChange * mHealthScoreFactor;
    if (healthChangeEvent.mHealth <= 0) {
      scoreAdded += mKillScore;
    }
    // The second argument marks whether this change killed the unit.
    GameStateManager.onPointsScored(scoreAdded, healthChangeEvent.mHealth <= 0, false);
  }

  @Override
  public void reset() {

  }
}
