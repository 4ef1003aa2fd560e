package com.ralvolor.mvp.adapter;

/**
 * 电站列表: the same rows as the home tab's station list.
 */
public class StationAdapter extends PublicPileAdapter {
}
