// Stand-in for GSYVideoPlayer, which no registry serves: keeps the players in use so they can all be released.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import java.util.ArrayList;
import java.util.List;

public class GSYVideoManager {
    static final List<StandardGSYVideoPlayer> players = new ArrayList<>();

    public static void add(StandardGSYVideoPlayer player) {
        if (!players.contains(player)) players.add(player);
    }

    public static void releaseAllVideos() {
        for (StandardGSYVideoPlayer p : new ArrayList<>(players)) p.release();
        players.clear();
    }
}
