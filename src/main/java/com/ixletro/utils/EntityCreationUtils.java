/*
 * Builds a BaseObject from JSON and ties effect spawning to events. createEntityFromJson makes the
 * entity from its entityType, then creates each listed component by reflection and adds it.
 * addEffect registers a listener that spawns an effect at the entity's origin when a chosen event
 * class arrives.
 */
package com.ixletro.utils;

import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.utils.JsonValue;
import com.ixletro.components.BaseComponent;
import com.ixletro.effects.EffectManager;
import com.ixletro.gameobjects.BaseObject;

import java.lang.reflect.Constructor;
import java.util.Iterator;

/**
 * Utility methods related to creating an entity from json
 */
public class EntityCreationUtils {

	public static void addEffect(final BaseObject entity, final Class eventType,
			final EffectManager.EffectType effectType) {
		entity.addListener(new EventListener() {

			@Override
			public boolean handle(Event event) {
				// Exact class match, so a subclass of eventType does not trigger the effect.
				if (event.getClass() == eventType) {
					EffectManager.addEffect(effectType,
							entity.getX() + entity.getOriginX(),
							entity.getY() + entity.getOriginY());
				}
				// False leaves the event not marked as handled.
				return false;
			}
		});
	}

	public static BaseObject createEntityFromJson(JsonValue jsonEntity) {
		BaseObject entity = new BaseObject(
				BaseObject.EntityType.valueOf(jsonEntity
						.getString("entityType")));
		Iterator<JsonValue> iterator = jsonEntity.get("components").iterator();
		while (iterator.hasNext()) {
			JsonValue component = iterator.next();
			try {
				// componentName serves both as the class to load and as the String constructor
				// argument. The class needs a public (BaseObject, String) constructor.
				Class<?> componentClass = Class.forName(component
						.getString("componentName"));
				Class<?> paramTypes[] = new Class[2];
				paramTypes[0] = BaseObject.class;
				paramTypes[1] = String.class;
				Constructor<?> componentConstructor = componentClass
						.getConstructor(paramTypes);
				BaseComponent componentObject = (BaseComponent) componentConstructor
						.newInstance(entity, component.getString("componentName"));
				entity.addComponent(componentObject);
			} catch (Exception e) {
				LoggingUtils.logError("EntityCreationUtils", e.toString());
			}
		}
		return entity;
	}

}
