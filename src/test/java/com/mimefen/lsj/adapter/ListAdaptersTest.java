/*
 * Exercises several list adapters directly, each in a RecyclerView set as the content of a bare
 * FragmentActivity opened before every test. show attaches an adapter to a grid and lays it out
 * synchronously in fixed 480 by 1600 pixel bounds. replace refills the adapter's own backing list
 * and lays it out again, and row reads a bound view holder by adapter position. The tests inspect
 * the images, texts, visibility and click listeners of those rows. The comment tests also wait for
 * a network avatar to confirm that a stale load does not overwrite a rebound row.
 */
package com.mimefen.lsj.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mimefen.lsj.R;
import com.mimefen.lsj.ServerTestBase;
import com.mimefen.lsj.bean.callfree.Room_list;
import com.mimefen.lsj.bean.home.Game_list;
import com.mimefen.lsj.bean.home.Game_news_list;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Adapters that no screen of the running app shows with such data, bound to a RecyclerView in a
 * plain activity: what their rows show after the list is laid out and after its data changes.
 */
public class ListAdaptersTest extends ServerTestBase {
    /**
     * One shared Gson parses the single-quoted JSON fixtures, which its lenient string parsing
     * accepts.
     */
    private static final Gson GSON = new Gson();
    /**
     * Reassigned by openHost before each test, so every test lays its lists out in a fresh
     * activity.
     */
    private FragmentActivity host;

    @Before
    public void openHost() {
        host = launch(FragmentActivity.class);
    }

    /** A grid of span columns showing the adapter, laid out at once. */
    private RecyclerView show(int span, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new GridLayoutManager(host, span));
        list.setAdapter(adapter);
        host.setContentView(list);
        layout(list);
        return list;
    }

    /** Lays the list out now, as its next frame would, running nothing else on the main thread. */
    private static void layout(RecyclerView list) {
        // Exact specs force this size whatever the parent, and the tall height lets all the few
        // rows each test reads be laid out at once.
        list.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1600, MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
    }

    /** Puts items in place of the adapter's list (held by reference), notifies and lays the rows out again. */
    private static <T> void replace(RecyclerView list, List<T> rows, List<T> items) {
        // Cleared and refilled in place, because the adapter keeps this very list object;
        // assigning a new list would leave the adapter on the old data.
        rows.clear();
        rows.addAll(items);
        list.getAdapter().notifyDataSetChanged();
        layout(list);
    }

    private static <T> List<T> parse(String json, Class<T[]> type) {
        // Wrapped in an ArrayList because Arrays.asList is fixed-size, and replace must clear and
        // refill the result.
        return new ArrayList<>(Arrays.asList(GSON.fromJson(json, type)));
    }

    private static View row(RecyclerView list, int position) {
        // Throws a NullPointerException when no holder is bound at that position.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static ImageView image(View row, int id) {
        return (ImageView) row.findViewById(id);
    }

    @Test
    public void roomShowsOnlyItsEntrants() {
        String room = "[{'room_id':'1','room_name':'一号','room_type':'4','enter_num':'4','enter_time':'2024-05-03 14:00'}]";
        List<Room_list> rooms = parse(room, Room_list[].class);
        FreeTeamAdapter adapter = new FreeTeamAdapter(rooms);
        RecyclerView list = show(1, adapter);
        // The update carries the same room with enter_num 1 instead of 4, so the row is rebound
        // from four entrants to one.
        adapter.update(parse(room.replace("'4','enter_time'", "'1','enter_time'"), Room_list[].class));
        // update is the adapter's own method, so the layout is redone here to rebind the row
        // before it is read.
        layout(list);
        View row = row(list, 0);
        // Only the first slot shows the entrant icon; the other three must be cleared rather than
        // keep images from the four-entrant binding.
        assertEquals(R.mipmap.ic_tman, shadowOf(image(row, R.id.iv1_free).getDrawable()).getCreatedFromResId());
        assertNull(image(row, R.id.iv2_free).getDrawable());
        assertNull(image(row, R.id.iv3_free).getDrawable());
        assertNull(image(row, R.id.iv4_free).getDrawable());
    }

    @Test
    public void gridsCountTheirListsPlusOneBlankPadding() {
        String item = "{'game_news_title':'T','game_news_watch':'5','game_name':'T','game_starttime':'2024-05-03 14:00'}";
        // Each replace swaps both the title and the game name, giving three items with distinct
        // titles.
        String three = "[" + item.replace("T", "一") + "," + item.replace("T", "二") + "," + item.replace("T", "三") + "]";
        // The single item also has a watch count of 0, which the hidden-counter check below relies
        // on.
        String one = "[" + item.replace("T", "四").replace("'5'", "'0'") + "]";

        List<Game_news_list> news = parse(three, Game_news_list[].class);
        RecyclerView ing = shrinkToOne(new IngAdapter(news), news, parse(one, Game_news_list[].class));
        // With zero watches, the counter layout is hidden.
        assertEquals(View.GONE, row(ing, 0).findViewById(R.id.ll_nums).getVisibility());

        List<Game_list> games = parse(three, Game_list[].class);
        RecyclerView ready = shrinkToOne(new ReadyAdapter(games), games, parse(one, Game_list[].class));
        // The blank padding cell in the second column gets no click listener.
        assertFalse(row(ready, 1).hasOnClickListeners());
    }

    /** Three items fill four cells; after the list shrinks to one, two cells, the second blank. */
    private <T> RecyclerView shrinkToOne(RecyclerView.Adapter<?> adapter, List<T> rows, List<T> one) {
        RecyclerView list = show(2, adapter);
        // Span 2 with three items gives four children, one blank padding cell beyond the list; one
        // item later gives two.
        assertEquals(4, list.getChildCount());
        assertEquals("三", text(row(list, 2), R.id.tv_title));
        replace(list, rows, one);
        assertEquals(2, list.getChildCount());
        // The padding cell's title is empty, not a value left over from an earlier binding.
        assertEquals("", text(row(list, 1), R.id.tv_title));
        return list;
    }

    @Test
    public void headerRowThenEveryVideo() {
        MoreVideoAdapter2 adapter = new MoreVideoAdapter2(parse("[{'game_news_title':'一'},{'game_news_title':'二'}]",
                com.mimefen.lsj.bean.morevideo.Game_news_list[].class));
        TextView header = new TextView(host);
        adapter.setHeaderView(header);
        RecyclerView videos = show(3, adapter);
        // The header plus two videos gives three children in the span-3 grid.
        assertEquals(3, videos.getChildCount());
        // Position 0 is the header view itself, not a row wrapping it.
        assertSame(header, row(videos, 0));
        assertEquals("一", text(row(videos, 1), R.id.tv_video));
        assertEquals("二", text(row(videos, 2), R.id.tv_video));
    }

    @Test
    public void avatarStillLoadingDoesNotLandOnARowReboundToACommentWithout() {
        String with = "{'avatar':'A','gender':'1','is_good':'0','comment_time':'2024-05-03 14:00','create_time':'2024-05-03 14:00'}";
        String before = "[" + with + "," + with + "]";
        // Only the first comment loses its avatar. The second keeps its URL, and that avatar
        // appearing marks that row 0's earlier request has had time to finish.
        String after = "[" + with.replace("'A'", "''") + "," + with + "]";
        // a picture of its own for each adapter, so none comes from Glide's memory cache
        String[] urls = new String[4];
        for (int i = 0; i < urls.length; i++) {
            urls[i] = "http://127.0.0.1:" + server.httpPort() + "/media/avatar" + i + ".png";
        }
        List<com.mimefen.lsj.bean.master_detail.Comment_list> master = parse(before.replace("A", urls[0]), com.mimefen.lsj.bean.master_detail.Comment_list[].class);
        avatarStaysDefault(new MasterCommentAdapter(master), master, parse(after.replace("A", urls[0]), com.mimefen.lsj.bean.master_detail.Comment_list[].class));
        List<com.mimefen.lsj.bean.check_game_enter.Comment_list> match = parse(before.replace("A", urls[1]), com.mimefen.lsj.bean.check_game_enter.Comment_list[].class);
        avatarStaysDefault(new MatchCommentAdapter(match), match, parse(after.replace("A", urls[1]), com.mimefen.lsj.bean.check_game_enter.Comment_list[].class));
        List<com.mimefen.lsj.bean.check_game_enter.Comment_list> all = parse(before.replace("A", urls[2]), com.mimefen.lsj.bean.check_game_enter.Comment_list[].class);
        avatarStaysDefault(new AllCommentAdapter(all), all, parse(after.replace("A", urls[2]), com.mimefen.lsj.bean.check_game_enter.Comment_list[].class));
        List<com.mimefen.lsj.bean.peiwan_comment.Comment_list> peiwan = parse(before.replace("A", urls[3]), com.mimefen.lsj.bean.peiwan_comment.Comment_list[].class);
        avatarStaysDefault(new PeiwanCommentAdapter(peiwan), peiwan, parse(after.replace("A", urls[3]), com.mimefen.lsj.bean.peiwan_comment.Comment_list[].class));
    }

    /** Both rows start loading an avatar; row 0 is rebound to a comment without one before they arrive. */
    private <T> void avatarStaysDefault(RecyclerView.Adapter<?> adapter, List<T> rows, List<T> after) {
        final RecyclerView list = show(1, adapter);
        // Replacing right after the first layout rebinds row 0 while both avatar requests are
        // still pending.
        replace(list, rows, after);
        waitFor("row 1's avatar", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return image(row(list, 1), R.id.iv_head_comment).getDrawable() != null;
            }
        });
        // Row 0 must show the default drawable, not the picture its earlier request fetched.
        assertEquals(R.mipmap.ic_man, shadowOf(image(row(list, 0), R.id.iv_head_comment).getDrawable()).getCreatedFromResId());
    }
}
