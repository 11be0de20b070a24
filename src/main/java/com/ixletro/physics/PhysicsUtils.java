/*
 * Declares an empty public class in the physics package, with no fields or methods.
 */
package com.ixletro.physics;

public class PhysicsUtils {
}
