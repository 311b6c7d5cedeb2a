// Stands for kotlin.random.AbstractPlatformRandom: subclasses give b(), which getImpl() hands on to.
package wd;

import java.util.Random;

import kotlin.random.AbstractPlatformRandom;

public abstract class a_2 extends AbstractPlatformRandom {

    public abstract Random b();

    @Override
    public Random getImpl() {
        return b();
    }
}
