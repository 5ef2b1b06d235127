package com.bigkoo.convenientbanner.holder;

/**
 * Stand-in for ConvenientBanner's CBViewHolderCreator (com.bigkoo.convenientbanner.holder): gives
 * a new Holder for each banner page.
 */
public interface CBViewHolderCreator<T> {
    Holder<T> createHolder();
}
