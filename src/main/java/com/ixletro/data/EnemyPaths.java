/*
 * Builds a fixed table of flight paths for enemy and allied aircraft, keyed by path type. The
 * constructor fills mPathMap once and gives each of the five PathType values its own list of
 * alternative paths. Each path is written as a float array of x, y pairs, and
 * MovementUtils.arrayToVector turns it into a list of Vector2 points. Callers read the public map
 * after construction to pick a path for a type.
 */
package com.ixletro.data;

import com.badlogic.gdx.math.Vector2;
import com.ixletro.utils.MovementUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnemyPaths {
    /**
     * The constructor adds a list for every one of these values, so a lookup by any of them finds
     * an entry.
     */
    public enum PathType
    {
        SIMPLE,
        FIGHTER,
        DIVE_BOMBER,
        HIGH_BOMBERS,
        ALLIED_FIGHTER
    }

    /**
     * Each value is a list of candidate paths, and each path is an ordered point list from start
     * to end. Callers get the stored lists themselves, so changing one changes the table for every
     * user of this instance.
     */
    public Map<PathType, List<List<Vector2>>> mPathMap = new HashMap<PathType, List<List<Vector2>>>();

    public EnemyPaths()
    {
        // These are straight level passes. The first runs from x -5 to 500 at y 130, the second
        // runs the other way at the same height, and the third runs left to right at y 200.
        List<List<Vector2>> paths = new ArrayList<List<Vector2>>();

        paths.add(MovementUtils.arrayToVector(new float[]{-5, 130, 500, 130}));

        paths.add(MovementUtils.arrayToVector(new float[]{485, 130, -1, 130}));

        paths.add(MovementUtils.arrayToVector(new float[]{-4, 200, 500, 200}));
        mPathMap.put(PathType.SIMPLE, paths);

        // A fresh list is required here because the map now holds the previous one, and adding to
        // it would put fighter paths under SIMPLE.
        paths = new ArrayList<List<Vector2>>();

        // Fighter paths start just off a side edge, at x -3 when heading right or x 485 when
        // heading left, and bend through the middle points. This one goes from y 240 to 116 and
        // back to 199.
        paths.add(MovementUtils.arrayToVector(new float[]{-3, 240,        //start
                340, 116,
                477, 199}));     //End point

        paths.add(MovementUtils.arrayToVector(new float[]{-3, 210,        //start
                36, 210,
                113, 176,
                170, 199,
                479, 217}));     //End point

        paths.add(MovementUtils.arrayToVector(new float[]{-3, 221,        //start
                89, 219,
                234, 138,
                475, 238}));     //End point

        // Paths from the right begin at x 485 and end near x 5.
        paths.add(MovementUtils.arrayToVector(new float[]{485, 213,        //start
                438, 117,
                5, 106}));     //End point

        paths.add(MovementUtils.arrayToVector(new float[]{485, 213,        //start
                225, 100,
                5, 100}));     //End point

        paths.add(MovementUtils.arrayToVector(new float[]{485, 200,        //start
                300, 100,
                5, 100}));     //End point

        paths.add(MovementUtils.arrayToVector(new float[]{-3, 163,        //start
                142, 158,
                202, 123,
                245, 112,
                284, 128,
                342, 148,
                456, 174,
                475, 181}));     //End point

        paths.add(MovementUtils.arrayToVector(new float[]{-3, 163,        //start
                142, 158,
                202, 123,
                245, 112,
                284, 128,
                342, 148,
                456, 174,
                475, 181}));     //End point

        paths.add(MovementUtils.arrayToVector(new float[]{485, 212,        //start
                422, 125,
                319, 114,
                189, 113,
                137, 135,
                6, 135,
                6, 135}));     //End point


        mPathMap.put(PathType.FIGHTER, paths);
        paths = new ArrayList<List<Vector2>>();

        // Dive bomber paths change height sharply along the way; here y goes from 244 down to 121
        // and then up to 219.
        paths.add(MovementUtils.arrayToVector(new float[]{-4, 244,        //start
                69, 242,
                259, 121,
                477, 219}));     //End point

        paths.add(MovementUtils.arrayToVector(new float[]{-3, 240,        //start
                347, 116,
                477, 199}));     //End point

        paths.add(MovementUtils.arrayToVector(new float[]{487, 246,        //start
                137, 106,
                5, 161}));     //End point

        paths.add(MovementUtils.arrayToVector(new float[]{485, 229,        //start
                339, 227,
                218, 116,
                6, 202}));     //End point

        paths.add(MovementUtils.arrayToVector(new float[]{485, 237,        //start
                20, 118,
                7, 224}));     //End point

        paths.add(MovementUtils.arrayToVector(new float[]{-3, 226,        //start
                89, 121,
                150, 115,
                43, 197}));     //End point

        paths.add(MovementUtils.arrayToVector(new float[]{485, 231,        //start
                379, 125,
                300, 103,
                207, 119,
                155, 143,
                -4, 204}));     //End point

        paths.add(MovementUtils.arrayToVector(new float[]{-4, 248,        //start
                208, 155,
                478, 248}));     //End point

        paths.add(MovementUtils.arrayToVector(new float[]{-4, 236,        //start
                157, 226,
                293, 146,
                470, 150}));     //End point

        paths.add(MovementUtils.arrayToVector(new float[]{485, 215,        //start
                317, 207,
                171, 7,
                5, 159}));     //End point

        paths.add(MovementUtils.arrayToVector(new float[]{485, 251,        //start
                327, 240,
                86, 146,
                5, 147}));     //End point


        mPathMap.put(PathType.DIVE_BOMBER, paths);

        paths = new ArrayList<List<Vector2>>();

        // High bomber paths are straight and level at y 200 to 250, with two entering from each
        // side.
        paths.add(MovementUtils.arrayToVector(new float[]{-4, 200, 500, 200}));

        paths.add(MovementUtils.arrayToVector(new float[]{485, 220, -1, 220}));

        paths.add(MovementUtils.arrayToVector(new float[]{485, 250, -1, 250}));

        paths.add(MovementUtils.arrayToVector(new float[]{-4, 240, 500, 240}));
        mPathMap.put(PathType.HIGH_BOMBERS, paths);

        paths = new ArrayList<List<Vector2>>();

        // These allied paths use the same x, y layout without start or end markers; this one
        // enters at x 485, y 83 and ends at x 5.
        paths.add(MovementUtils.arrayToVector(new float[]{485, 83,
                375, 153,
                276, 157,
                190, 177,
                98, 187,
                57, 165,
                5, 152}));

        paths.add(MovementUtils.arrayToVector(new float[]{-3, 257,
                122, 196,
                175, 144,
                276, 130,
                405, 160,
                475, 178}));

        paths.add(MovementUtils.arrayToVector(new float[]{-8, 88,
                168, 157,
                296, 169,
                479, 216}));

        paths.add(MovementUtils.arrayToVector(new float[]{485, 89,
                379, 124,
                192, 148,
                6, 181}));

        paths.add(MovementUtils.arrayToVector(new float[]{-6, 135,
                211, 113,
                460, 141,
                472, 139}));

        paths.add(MovementUtils.arrayToVector(new float[]{485, 175,
                292, 106,
                146, 88,
                7, 116}));
        mPathMap.put(PathType.ALLIED_FIGHTER, paths);
    }

}
