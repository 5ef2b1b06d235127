package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's backend server (its data and rules): an in-memory store seeded from
 * /backend/seed.json, answering every socket command and HTTP endpoint of the app.
 *
 * Rules of this stand-in:
 * - Seed times are hours from the server's start hour, so open sign-ups stay open and past ones past.
 * - send_authcode makes a 6-digit code for the phone and prints it (the SMS gateway's stand-in); login
 *   accepts the last code of that phone within code_minutes, creates the user on first login
 *   (is_new 1) and issues a new token each time. Every other command needs a known token, else
 *   ERRORTOKEN.
 * - Lists are paged by page_size; total_page = ceil(count / page_size); a page past the end is empty.
 * - my_game_list and my_bill_list pick the month (yyyyMM) of the sign-up or order time.
 * - Orders made by the pay endpoints stay unpaid ("待支付") until test code calls markPaid; a paid order
 *   counts as completed ("已完成"); comment_bill turns a completed order into "已评价" and adds the
 *   review to the companion's comment list. get_room_password refuses unpaid orders.
 * - Likes (comments, reviews, companions) count once per user. Keys whose bean type is int somewhere
 *   (new_msg, is_force, total_page, is_new, is_enter, is_follow, is_good, comment_like_num,
 *   comment_id, enter_num, message_type, beauty_id, master_id, game_news_watch) are sent as numbers in
 *   every reply; all other scalars as strings.
 */
final class Store {

    static final String OK = "200OK";
    static final String STATUS_UNPAID = "待支付";
    static final String STATUS_DONE = "已完成";
    static final String STATUS_REVIEWED = "已评价";

    private static final Set<String> COMMANDS = new HashSet<>(Arrays.asList(
            "send_authcode", "login", "modify_gender", "modify_nickname", "get_game_news_list", "get_game_list",
            "get_game_netcafe_list", "follow_game", "check_game_enter", "game_enter", "comment_game",
            "comment_game_like", "get_game_comment_list", "keyword_search", "get_notice",
            "get_more_game_news_list", "get_dest_list", "get_ad_netcafe_list", "get_netcafe_profile",
            "follow_netcafe", "get_netcafe_video_list", "my_netcafe_list", "nearby_netcafe_list", "my_game_list",
            "get_follow_game", "get_message_sys", "read_message_sys", "delete_message_sys", "call_peiwan_beauty",
            "call_peiwan_master", "get_peiwan_beauty", "get_peiwan_master", "get_peiwan_comment",
            "my_peiwan_beauty", "my_peiwan_master", "follow_peiwan", "unfollow_peiwan", "peiwan_good",
            "comment_good", "my_bill_list", "get_bill_info", "comment_bill", "get_room_password",
            "call_free", "enter_room", "quit_room", "pay_weixin", "pay_alipay"));

    /** A reply other than 200OK: its code and msg. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg, null, false, false);
            this.code = code;
        }
    }

    /** Request parameters: null, missing and "" all read as "". */
    static final class P {
        final JsonObject o;

        P(JsonObject o) {
            this.o = o == null ? new JsonObject() : o;
        }

        String s(String key) {
            JsonElement e = o.get(key);
            if (e == null || e.isJsonNull()) {
                return "";
            }
            return e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
        }
    }

    // Seed records: field names are the seed file's keys; times are hours from the start hour.

    static final class City {
        String id, name;
        String[][] districts;
    }

    static final class Cafe {
        String id, name, district, addr, phone, contact, desc, huanjing, city;
        double lat, lng;
        int followers, images;
        String[] pc;
    }

    static final class Video {
        String id, netcafe, type, title, desc;
    }

    static final class Game {
        String id, online, name, desc, type, seat, setting, rule, award, enter_info;
        double start, enter_end, end;
        int entered;
        List<String> netcafes = new ArrayList<>();
    }

    static final class Comment {
        int id, likes;
        String game, netcafe, nickname, gender, content, user_id = "";
        double hours;
        Set<String> likers = new HashSet<>();
    }

    static final class News {
        String id, type, city, title, content;
        int watch;
    }

    static final class Peiwan {
        String id, kind, type, nickname, tag, vocation, price, yy, yy_room, yy_password;
        int followers, likes, images;
        Set<String> likers = new HashSet<>();
        Set<String> fans = new HashSet<>();
    }

    static final class Review {
        int id, likes, score;
        String peiwan, order, nickname, gender, content;
        double hours;
        Set<String> likers = new HashSet<>();
    }

    static final class Message {
        String id, title, content, netcafe = "";
        int type;
        double hours;
    }

    static final class Room {
        String id, type, name, yy, channel;
        double hours;
        /** Member nicknames; userIds holds the user id of each member ("" for seeded ones). */
        List<String> members = new ArrayList<>();
        List<String> userIds = new ArrayList<>();
    }

    // Records made at run time.

    static final class Signup {
        int id;
        String gameId, cafeId;
        long time;
    }

    static final class Order {
        int id;
        String orderId, userId, peiwanId, hours, payPrice, status;
        long time;
        Review review;
    }

    static final class User {
        String id, account, nickname, gender = "0";
        /** Followed matches: game id -> net cafe id given when following, and the follow time. */
        final Map<String, String> games = new HashMap<>();
        final Map<String, Long> followTimes = new HashMap<>();
        final Map<String, Signup> signups = new HashMap<>();
        final Set<String> read = new HashSet<>();
        final Set<String> deleted = new HashSet<>();
    }

    private final int pageSize;
    private final long codeMillis;
    private final long t0;
    private final String appid, mchId, notice;
    private String httpBase = "";

    private final List<City> cities;
    private final Map<String, Cafe> cafes = new LinkedHashMap<>();
    private final List<Video> videos;
    private final Map<String, Game> games = new LinkedHashMap<>();
    private final List<Comment> comments;
    private final List<News> news;
    private final List<JsonObject> ads;
    private final Map<String, Peiwan> peiwans = new LinkedHashMap<>();
    private final List<Review> reviews;
    private final List<Message> messages;
    private final Map<String, Room> rooms = new LinkedHashMap<>();

    private final Map<String, User> usersByAccount = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    /** Phone -> {last code, issue time, "used" once a login took it}. */
    private final Map<String, String[]> codes = new HashMap<>();
    /** Follows per user id, newest first: net cafes and companions. */
    private final Map<String, List<String>> cafeFollows = new HashMap<>();
    private final Map<String, List<String>> peiwanFollows = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();

    private final SecureRandom random = new SecureRandom();
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private final SimpleDateFormat monthFormat = new SimpleDateFormat("yyyyMM");
    private final SimpleDateFormat orderFormat = new SimpleDateFormat("yyyyMMddHHmmss");
    private int nextUser = 10001, nextSignup = 1, nextComment = 1, nextReview = 1, nextOrder = 1;

    Store(long startMillis) {
        t0 = startMillis - startMillis % 3600000L;
        JsonObject seed;
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("cannot read /backend/seed.json", e);
        }
        Gson gson = new Gson();
        pageSize = seed.get("page_size").getAsInt();
        codeMillis = seed.get("code_minutes").getAsLong() * 60000L;
        appid = seed.getAsJsonObject("wechat").get("appid").getAsString();
        mchId = seed.getAsJsonObject("wechat").get("mch_id").getAsString();
        notice = seed.get("notice").getAsString();
        cities = list(gson, seed, "cities", City[].class);
        for (Cafe c : list(gson, seed, "netcafes", Cafe[].class)) {
            c.city = cityOf(c.district);
            cafes.put(c.id, c);
        }
        videos = list(gson, seed, "videos", Video[].class);
        JsonObject defaults = seed.getAsJsonObject("game_defaults");
        for (Game g : list(gson, seed, "games", Game[].class)) {
            g.setting = g.setting != null ? g.setting : defaults.get("setting").getAsString();
            g.rule = g.rule != null ? g.rule : defaults.get("rule").getAsString();
            g.award = g.award != null ? g.award : defaults.get("award").getAsString();
            g.enter_info = !g.online.equals("1") ? "" : g.enter_info != null ? g.enter_info : defaults.get("enter_info").getAsString();
            games.put(g.id, g);
        }
        comments = list(gson, seed, "game_comments", Comment[].class);
        for (Comment c : comments) {
            nextComment = Math.max(nextComment, c.id + 1);
        }
        news = list(gson, seed, "news", News[].class);
        ads = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("ads")) {
            ads.add(e.getAsJsonObject());
        }
        for (Peiwan p : list(gson, seed, "peiwan", Peiwan[].class)) {
            peiwans.put(p.id, p);
        }
        reviews = list(gson, seed, "reviews", Review[].class);
        for (Review r : reviews) {
            r.id = nextReview++;
        }
        messages = list(gson, seed, "messages", Message[].class);
        for (Room r : list(gson, seed, "rooms", Room[].class)) {
            for (int i = 0; i < r.members.size(); i++) {
                r.userIds.add("");
            }
            rooms.put(r.id, r);
        }
    }

    private static <T> List<T> list(Gson gson, JsonObject seed, String key, Class<T[]> type) {
        return new ArrayList<>(Arrays.asList(gson.fromJson(seed.get(key), type)));
    }

    /** Where media paths of the seed are served: "http://127.0.0.1:PORT/". */
    synchronized void setHttpBase(String base) {
        httpBase = base;
    }

    // ---------------------------------------------------------------- entry points

    /** Answers one socket command: a flat reply with c, code, msg and the data fields. */
    synchronized JsonObject socket(String c, P p) {
        JsonObject r = new JsonObject();
        r.addProperty("c", c);
        return run(r, c, p);
    }

    /** Answers one HTTP command (same rules, no c in the reply). */
    synchronized JsonObject http(String command, P p) {
        return run(new JsonObject(), command, p);
    }

    private JsonObject run(JsonObject r, String c, P p) {
        r.addProperty("code", OK);
        r.addProperty("msg", "成功");
        try {
            User u = exec(c, p, r);
            r.addProperty("new_msg", u != null && unread(u) ? 1 : 0);
            r.addProperty("is_force", 0);
            r.addProperty("android_url", "");
            return r;
        } catch (Fail f) {
            JsonObject e = new JsonObject();
            if (r.has("c")) {
                e.add("c", r.get("c"));
            }
            e.addProperty("code", f.code);
            e.addProperty("msg", f.getMessage());
            return e;
        }
    }

    private User exec(String c, P p, JsonObject r) {
        if (!COMMANDS.contains(c)) {
            throw new Fail("ERRORCMD", "未知的请求：" + c);
        }
        if (c.equals("send_authcode")) {
            sendAuthcode(p.s("account"), r);
            return null;
        }
        if (c.equals("login")) {
            return login(p.s("account"), p.s("validcode"), p.s("nickname"), r);
        }
        User u = tokens.get(p.s("token"));
        if (u == null) {
            throw new Fail("ERRORTOKEN", "登录已失效，请重新登录");
        }
        switch (c) {
            case "modify_gender": modifyGender(u, p); break;
            case "modify_nickname": modifyNickname(u, p); break;
            case "get_game_news_list": home(p, r); break;
            case "get_game_list": onlineGames(u, p, r); break;
            case "get_game_netcafe_list": cafeGames(u, p, r); break;
            case "follow_game": followGame(u, p); break;
            case "check_game_enter": checkGameEnter(u, p, r); break;
            case "game_enter": gameEnter(u, p, r); break;
            case "comment_game": commentGame(u, p, r); break;
            case "comment_game_like": likeGameComment(u, p); break;
            case "get_game_comment_list": gameComments(u, p, r); break;
            case "keyword_search": keywordSearch(u, p, r); break;
            case "get_notice": r.addProperty("notice", notice); break;
            case "get_more_game_news_list": moreNews(p, r); break;
            case "get_dest_list": destList(p, r); break;
            case "get_ad_netcafe_list": adCafes(u, p, r); break;
            case "get_netcafe_profile": cafeProfile(u, p, r); break;
            case "follow_netcafe": followCafe(u, p); break;
            case "get_netcafe_video_list": cafeVideos(p, r); break;
            case "my_netcafe_list": myCafes(u, p, r); break;
            case "nearby_netcafe_list": nearbyCafes(u, p, r); break;
            case "my_game_list": myGames(u, p, r); break;
            case "get_follow_game": followedGames(u, p, r); break;
            case "get_message_sys": messageList(u, p, r); break;
            case "read_message_sys": u.read.add(message(u, p).id); break;
            case "delete_message_sys": u.deleted.add(message(u, p).id); break;
            case "call_peiwan_beauty": peiwanList("1", p.s("beauty_type"), p, r); break;
            case "call_peiwan_master": peiwanList("2", p.s("master_type"), p, r); break;
            case "get_peiwan_beauty": peiwanDetail(u, "1", p, r); break;
            case "get_peiwan_master": peiwanDetail(u, "2", p, r); break;
            case "get_peiwan_comment": peiwanComments(u, p, r); break;
            case "my_peiwan_beauty": myPeiwans(u, "1", p, r); break;
            case "my_peiwan_master": myPeiwans(u, "2", p, r); break;
            case "follow_peiwan": followPeiwan(u, p, true); break;
            case "unfollow_peiwan": followPeiwan(u, p, false); break;
            case "peiwan_good": likePeiwan(u, p); break;
            case "comment_good": likeReview(u, p); break;
            case "my_bill_list": myBills(u, p, r); break;
            case "get_bill_info": r.add("bill_info", bill(order(u, p.s("bill_orderid")), true)); break;
            case "comment_bill": commentBill(u, p); break;
            case "get_room_password": roomPassword(u, p, r); break;
            case "call_free": roomList(p, r); break;
            case "enter_room": enterRoom(u, p, r); break;
            case "quit_room": quitRoom(u, p); break;
            case "pay_weixin": payOrder(u, p, r, true); break;
            case "pay_alipay": payOrder(u, p, r, false); break;
            default: throw new Fail("ERRORCMD", "未知的请求：" + c);
        }
        return u;
    }

    // ---------------------------------------------------------------- account

    private void sendAuthcode(String account, JsonObject r) {
        checkPhone(account);
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(account, new String[]{code, String.valueOf(System.currentTimeMillis()), ""});
        System.out.println("[sms] " + account + " verification code " + code);
        r.addProperty("msg", "验证码已发送");
    }

    private User login(String account, String validcode, String nickname, JsonObject r) {
        checkPhone(account);
        String[] code = codes.get(account);
        if (code == null || !code[0].equals(validcode) || !code[2].isEmpty()
                || System.currentTimeMillis() - Long.parseLong(code[1]) > codeMillis) {
            throw new Fail("ERRORCODE", "验证码错误或已过期");
        }
        if (nickname.isEmpty()) {
            throw new Fail("ERRORPARAM", "昵称不能为空");
        }
        code[2] = "used";
        User u = usersByAccount.get(account);
        boolean isNew = u == null;
        if (isNew) {
            u = new User();
            u.id = String.valueOf(nextUser++);
            u.account = account;
            usersByAccount.put(account, u);
        }
        u.nickname = nickname;
        String token = newToken();
        tokens.put(token, u);
        r.addProperty("token", token);
        r.addProperty("user_id", u.id);
        r.addProperty("nickname", u.nickname);
        r.addProperty("gender", u.gender);
        r.addProperty("is_new", isNew ? 1 : 0);
        return u;
    }

    private static void checkPhone(String account) {
        if (!account.matches("^1[3-8]\\d{9}$")) {
            throw new Fail("ERRORPARAM", "手机号格式不正确");
        }
    }

    private String newToken() {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            b.append(Character.forDigit(random.nextInt(16), 16));
        }
        return b.toString();
    }

    private void modifyGender(User u, P p) {
        String g = p.s("gender");
        if (!g.equals("1") && !g.equals("2")) {
            throw new Fail("ERRORPARAM", "性别参数错误");
        }
        u.gender = g;
    }

    private void modifyNickname(User u, P p) {
        String n = p.s("nickname");
        if (n.isEmpty()) {
            throw new Fail("ERRORPARAM", "昵称不能为空");
        }
        u.nickname = n;
    }

    // ---------------------------------------------------------------- home and news

    private void home(P p, JsonObject r) {
        String city = cityOf(p.s("city"));
        JsonArray adList = new JsonArray();
        for (JsonObject a : ads) {
            if (str(a, "city").isEmpty() || str(a, "city").equals(city)) {
                adList.add(o("ad_id", str(a, "id"), "ad_images_url", media("media/ad" + str(a, "id") + ".png"),
                        "game_id", zero(a, "game_id"), "game_online", zero(a, "game_online"),
                        "netcafe_id", zero(a, "netcafe_id"), "game_ad_url", media(str(a, "game_ad_url")),
                        "beauty_type", zero(a, "beauty_type"), "master_type", zero(a, "master_type"),
                        "beauty_id", a.has("beauty_id") ? a.get("beauty_id").getAsInt() : 0,
                        "master_id", a.has("master_id") ? a.get("master_id").getAsInt() : 0));
            }
        }
        JsonArray list = new JsonArray();
        for (String type : new String[]{"1", "2"}) {
            int n = 0;
            for (News item : news) {
                if (item.type.equals(type) && (item.city.isEmpty() || item.city.equals(city)) && n++ < pageSize) {
                    list.add(news(item));
                }
            }
        }
        r.add("ad_list", adList);
        r.add("game_news_list", list);
    }

    private void moreNews(P p, JsonObject r) {
        String type = p.s("game_news_type");
        if (!type.equals("1") && !type.equals("2")) {
            throw new Fail("ERRORPARAM", "视频类型错误");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (News item : news) {
            if (item.type.equals(type)) {
                rows.add(news(item));
            }
        }
        page(r, "game_news_list", rows, p);
    }

    private JsonObject news(News n) {
        return o("game_news_id", n.id, "game_news_title", n.title, "game_news_content", n.content,
                "game_news_images_url", media("media/news" + n.id + ".png"), "game_news_url", media("media/news" + n.id + ".mp4"),
                "game_news_type", n.type, "game_news_watch", n.watch);
    }

    private void destList(P p, JsonObject r) {
        String name = p.s("city_name");
        if (name.isEmpty()) {
            throw new Fail("ERRORPARAM", "城市不能为空");
        }
        JsonArray list = new JsonArray();
        for (City c : cities) {
            if (c.name.equals(name)) {
                for (String[] d : c.districts) {
                    list.add(o("id", d[0], "city_id", c.id, "city_name", d[1]));
                }
            }
        }
        r.add("dest_list", list);
    }

    /** The city a city or district name belongs to; other names are returned as they are. */
    private String cityOf(String name) {
        for (City c : cities) {
            if (c.name.equals(name)) {
                return c.name;
            }
            for (String[] d : c.districts) {
                if (d[1].equals(name)) {
                    return c.name;
                }
            }
        }
        return name;
    }

    private boolean inArea(Cafe c, String area) {
        return area.isEmpty() || c.city.equals(area) || c.district.equals(area);
    }

    // ---------------------------------------------------------------- matches

    private JsonObject game(Game g, User u, String cafeId) {
        Cafe cafe = cafes.get(cafeId);
        boolean entered = u.signups.containsKey(g.id);
        return o("game_id", g.id, "game_name", g.name, "game_desc", g.desc, "game_img_url", media("media/game" + g.id + ".png"),
                "game_online", g.online, "game_type", g.type, "game_seat_type", g.seat,
                "game_setting", g.setting, "game_rule", g.rule, "game_award", g.award,
                "game_starttime", stamp(g.start), "game_enter_endtime", stamp(g.enter_end), "game_endtime", stamp(g.end),
                "game_enter_num", String.valueOf(g.entered),
                "netcafe_id", cafe == null ? "0" : cafe.id, "netcafe_name", cafe == null ? "" : cafe.name,
                "is_enter", entered ? 1 : 0, "is_follow", u.games.containsKey(g.id) ? 1 : 0,
                "enter_info", entered ? g.enter_info : "",
                "wechat_title", g.name + "火热报名中", "share_url", media("share/game/" + g.id));
    }

    private Game gameOf(String id) {
        Game g = games.get(id);
        if (g == null) {
            throw new Fail("NOTFOUND", "赛事不存在");
        }
        return g;
    }

    /** The net cafe of a match: the asked one if the match is held there, else its first; "0" online. */
    private String cafeFor(Game g, String asked) {
        if (g.netcafes.isEmpty()) {
            return "0";
        }
        return g.netcafes.contains(asked) ? asked : g.netcafes.get(0);
    }

    /** Matches, newest start first. */
    private List<Game> sortedGames() {
        List<Game> list = new ArrayList<>(games.values());
        Collections.sort(list, new Comparator<Game>() {
            @Override
            public int compare(Game a, Game b) {
                return Double.compare(b.start, a.start);
            }
        });
        return list;
    }

    private void onlineGames(User u, P p, JsonObject r) {
        List<JsonObject> rows = new ArrayList<>();
        for (Game g : sortedGames()) {
            if (g.online.equals("1")) {
                rows.add(game(g, u, "0"));
            }
        }
        page(r, "game_list", rows, p);
    }

    private void cafeGames(User u, P p, JsonObject r) {
        String area = p.s("city");
        List<JsonObject> rows = new ArrayList<>();
        for (Game g : sortedGames()) {
            for (String id : g.netcafes) {
                if (inArea(cafes.get(id), area)) {
                    rows.add(game(g, u, id));
                    break;
                }
            }
        }
        page(r, "game_list", rows, p);
    }

    private void followGame(User u, P p) {
        Game g = gameOf(p.s("game_id"));
        String status = p.s("status");
        if (status.equals("2")) {
            if (!u.games.containsKey(g.id)) {
                u.followTimes.put(g.id, System.currentTimeMillis());
            }
            u.games.put(g.id, cafeFor(g, p.s("netcafe_id")));
        } else if (status.equals("1")) {
            u.games.remove(g.id);
            u.followTimes.remove(g.id);
        } else {
            throw new Fail("ERRORPARAM", "关注状态错误");
        }
    }

    private void checkGameEnter(User u, P p, JsonObject r) {
        Game g = gameOf(p.s("game_id"));
        Signup s = u.signups.get(g.id);
        r.add("game_info", game(g, u, s != null ? s.cafeId : cafeFor(g, p.s("netcafe_id"))));
        r.add("comment_list", array(gameCommentRows(g, u), 1));
        r.add("netcafe_list", array(cafeRows(g.netcafes, u, p), 0));
    }

    private void gameEnter(User u, P p, JsonObject r) {
        Game g = gameOf(p.s("game_id"));
        long now = System.currentTimeMillis();
        if (now > ms(g.enter_end)) {
            throw new Fail("ERRORSTATE", "报名时间已结束");
        }
        if (u.signups.containsKey(g.id)) {
            throw new Fail("ERRORSTATE", "你已报名该赛事");
        }
        String cafeId = "0";
        if (g.online.equals("2")) {
            cafeId = p.s("netcafe_id");
            if (!g.netcafes.contains(cafeId)) {
                throw new Fail("ERRORPARAM", "请选择举办该赛事的网咖");
            }
        }
        Signup s = new Signup();
        s.id = nextSignup++;
        s.gameId = g.id;
        s.cafeId = cafeId;
        s.time = now;
        u.signups.put(g.id, s);
        g.entered++;
        r.add("game_info", game(g, u, cafeId));
    }

    private List<JsonObject> gameCommentRows(Game g, User u) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments) {
            if (c.game.equals(g.id)) {
                list.add(c);
            }
        }
        Collections.sort(list, new Comparator<Comment>() {
            @Override
            public int compare(Comment a, Comment b) {
                return a.hours != b.hours ? Double.compare(b.hours, a.hours) : b.id - a.id;
            }
        });
        List<JsonObject> rows = new ArrayList<>();
        for (Comment c : list) {
            rows.add(o("comment_id", c.id, "user_id", c.user_id, "nickname", c.nickname, "avatar", "", "gender", c.gender,
                    "game_id", c.game, "game_online", g.online, "netcafe_id", c.netcafe,
                    "comment_like_num", c.likes, "comment_content", c.content, "create_time", stamp(c.hours),
                    "is_good", c.likers.contains(u.id) ? 1 : 0));
        }
        return rows;
    }

    private void commentGame(User u, P p, JsonObject r) {
        Game g = gameOf(p.s("game_id"));
        String content = p.s("comment_content");
        if (content.isEmpty()) {
            throw new Fail("ERRORPARAM", "评论不能为空");
        }
        Comment c = new Comment();
        c.id = nextComment++;
        c.game = g.id;
        c.netcafe = cafeFor(g, p.s("netcafe_id"));
        c.user_id = u.id;
        c.nickname = u.nickname;
        c.gender = u.gender;
        c.content = content;
        c.hours = hoursNow();
        comments.add(c);
        r.add("comment_list", array(gameCommentRows(g, u), 1));
    }

    private void likeGameComment(User u, P p) {
        for (Comment c : comments) {
            if (String.valueOf(c.id).equals(p.s("comment_id"))) {
                if (!c.likers.add(u.id)) {
                    throw new Fail("ERRORSTATE", "你已经点过赞了");
                }
                c.likes++;
                return;
            }
        }
        throw new Fail("NOTFOUND", "评论不存在");
    }

    private void gameComments(User u, P p, JsonObject r) {
        page(r, "comment_list", gameCommentRows(gameOf(p.s("game_id")), u), p);
    }

    private void keywordSearch(User u, P p, JsonObject r) {
        String key = p.s("search_key");
        if (key.isEmpty()) {
            throw new Fail("ERRORPARAM", "赛事编号不能为空");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Game g : games.values()) {
            if (g.id.contains(key)) {
                rows.add(game(g, u, cafeFor(g, "")));
            }
        }
        page(r, "game_list", rows, p);
    }

    private void myGames(User u, P p, JsonObject r) {
        String online = online(p);
        String month = month(p);
        List<Signup> list = new ArrayList<>();
        for (Signup s : u.signups.values()) {
            if (games.get(s.gameId).online.equals(online) && monthFormat.format(s.time).equals(month)) {
                list.add(s);
            }
        }
        Collections.sort(list, new Comparator<Signup>() {
            @Override
            public int compare(Signup a, Signup b) {
                return b.id - a.id;
            }
        });
        List<JsonObject> rows = new ArrayList<>();
        for (Signup s : list) {
            JsonObject row = game(games.get(s.gameId), u, s.cafeId);
            row.addProperty("id", String.valueOf(s.id));
            row.addProperty("create_time", time(s.time));
            rows.add(row);
        }
        page(r, "my_game_list", rows, p);
    }

    private void followedGames(User u, P p, JsonObject r) {
        final User user = u;
        String online = online(p);
        List<String> ids = new ArrayList<>();
        for (String id : u.games.keySet()) {
            if (games.get(id).online.equals(online)) {
                ids.add(id);
            }
        }
        Collections.sort(ids, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return Long.compare(user.followTimes.get(b), user.followTimes.get(a));
            }
        });
        List<JsonObject> rows = new ArrayList<>();
        for (String id : ids) {
            JsonObject row = game(games.get(id), u, u.games.get(id));
            row.addProperty("follow_create_time", time(u.followTimes.get(id)));
            rows.add(row);
        }
        page(r, "my_follow_game_list", rows, p);
    }

    // ---------------------------------------------------------------- net cafes

    private Cafe cafeOf(String id) {
        Cafe c = cafes.get(id);
        if (c == null) {
            throw new Fail("NOTFOUND", "网咖不存在");
        }
        return c;
    }

    private int gameNum(Cafe c) {
        int n = 0;
        for (Game g : games.values()) {
            if (g.netcafes.contains(c.id)) {
                n++;
            }
        }
        return n;
    }

    private int followNum(Cafe c) {
        int n = c.followers;
        for (List<String> list : cafeFollows.values()) {
            if (list.contains(c.id)) {
                n++;
            }
        }
        return n;
    }

    /** Whole metres from the sent lat/lng, or -1 when they are missing or not numbers. */
    private static long distance(Cafe c, P p) {
        double lat, lng;
        try {
            lat = Double.parseDouble(p.s("lat"));
            lng = Double.parseDouble(p.s("lng"));
        } catch (NumberFormatException e) {
            return -1;
        }
        double dLat = Math.toRadians(c.lat - lat), dLng = Math.toRadians(c.lng - lng);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(c.lat)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
    }

    private JsonObject cafeRow(Cafe c, User u, P p) {
        long d = distance(c, p);
        return o("netcafe_id", c.id, "netcafe_name", c.name, "netcafe_addr", c.addr, "netcafe_phone", c.phone,
                "netcafe_contact", c.contact, "netcafe_desc", c.desc,
                "netcafe_latitude", String.valueOf(c.lat), "netcafe_longitude", String.valueOf(c.lng),
                "netcafe_follow_num", String.valueOf(followNum(c)), "game_num", String.valueOf(gameNum(c)),
                "netcafe_distance", d < 0 ? "" : String.valueOf(d), "is_follow", follows(cafeFollows, u).contains(c.id) ? 1 : 0);
    }

    /** Rows of the given net cafes, nearest first when lat/lng are known. */
    private List<JsonObject> cafeRows(List<String> ids, User u, final P p) {
        List<Cafe> list = new ArrayList<>();
        for (String id : ids) {
            list.add(cafes.get(id));
        }
        Collections.sort(list, new Comparator<Cafe>() {
            @Override
            public int compare(Cafe a, Cafe b) {
                return Long.compare(distance(a, p), distance(b, p));
            }
        });
        List<JsonObject> rows = new ArrayList<>();
        for (Cafe c : list) {
            rows.add(cafeRow(c, u, p));
        }
        return rows;
    }

    private void adCafes(User u, P p, JsonObject r) {
        Game g = gameOf(p.s("game_id"));
        r.add("netcafe_list", array(cafeRows(g.netcafes, u, p), 0));
    }

    private void cafeProfile(User u, P p, JsonObject r) {
        Cafe c = cafeOf(p.s("netcafe_id"));
        JsonArray images = new JsonArray();
        for (int i = 1; i <= c.images; i++) {
            images.add(media("media/cafe" + c.id + "_" + i + ".png"));
        }
        r.add("netcafe_info", o("netcafe_id", c.id, "netcafe_name", c.name, "netcafe_addr", c.addr,
                "netcafe_phone", c.phone, "netcafe_contact", c.contact, "netcafe_desc", c.desc,
                "netcafe_follow_num", String.valueOf(followNum(c)),
                "netcafe_activity_images", media("media/cafe" + c.id + "_activity.png"),
                "netcafe_conf_huanjing", c.huanjing, "wechat_title", c.name, "share_url", media("share/netcafe/" + c.id),
                "netcafe_images_url", images,
                "netcafe_pc_cpu", c.pc[0], "netcafe_pc_motherboard", c.pc[1], "netcafe_pc_graphics", c.pc[2],
                "netcafe_pc_ram", c.pc[3], "netcafe_pc_monitor", c.pc[4], "netcafe_pc_keyboard", c.pc[5],
                "netcafe_pc_mouse", c.pc[6], "netcafe_pc_headset", c.pc[7]));
        JsonArray list = new JsonArray();
        for (Game g : sortedGames()) {
            if (g.netcafes.contains(c.id)) {
                list.add(game(g, u, c.id));
            }
        }
        r.add("game_list", list);
        r.add("hot_video_list", videos(c, "1", ""));
        r.add("live_video_list", videos(c, "2", ""));
    }

    private JsonArray videos(Cafe c, String type, String title) {
        JsonArray list = new JsonArray();
        for (Video v : videos) {
            if (v.netcafe.equals(c.id) && v.type.equals(type) && v.title.contains(title)) {
                list.add(o("id", v.id, "netcafe_id", v.netcafe, "video_type", v.type, "video_title", v.title,
                        "video_desc", v.desc, "netcafe_img_url", media("media/video" + v.id + ".png"),
                        "netcafe_video_url", media("media/video" + v.id + ".mp4")));
            }
        }
        return list;
    }

    private void cafeVideos(P p, JsonObject r) {
        r.add("hot_video_list", videos(cafeOf(p.s("netcafe_id")), "1", p.s("search_title")));
    }

    private void followCafe(User u, P p) {
        Cafe c = cafeOf(p.s("netcafe_id"));
        List<String> list = follows(cafeFollows, u);
        String status = p.s("status");
        if (status.equals("2")) {
            if (!list.contains(c.id)) {
                list.add(0, c.id);
            }
        } else if (status.equals("1")) {
            list.remove(c.id);
        } else {
            throw new Fail("ERRORPARAM", "关注状态错误");
        }
    }

    private void myCafes(User u, P p, JsonObject r) {
        List<JsonObject> rows = new ArrayList<>();
        for (String id : follows(cafeFollows, u)) {
            rows.add(cafeRow(cafes.get(id), u, p));
        }
        page(r, "my_netcafe_list", rows, p);
    }

    private void nearbyCafes(User u, P p, JsonObject r) {
        final String byGames = p.s("game_num"), byFans = p.s("follow_num");
        for (String v : new String[]{byGames, byFans}) {
            if (!v.isEmpty() && !v.equals("0") && !v.equals("1") && !v.equals("2")) {
                throw new Fail("ERRORPARAM", "排序参数错误");
            }
        }
        List<String> ids = new ArrayList<>();
        for (Cafe c : cafes.values()) {
            if (inArea(c, p.s("city"))) {
                ids.add(c.id);
            }
        }
        List<JsonObject> rows = cafeRows(ids, u, p);
        final String key = byGames.equals("1") || byGames.equals("2") ? "game_num"
                : byFans.equals("1") || byFans.equals("2") ? "netcafe_follow_num" : null;
        if (key != null) {
            final int sign = (key.equals("game_num") ? byGames : byFans).equals("1") ? 1 : -1;
            Collections.sort(rows, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return sign * Integer.compare(a.get(key).getAsInt(), b.get(key).getAsInt());
                }
            });
        }
        r.add("nearby_netcafe_list", array(rows, 0));
    }

    // ---------------------------------------------------------------- messages

    private boolean unread(User u) {
        for (Message m : messages) {
            if (!u.read.contains(m.id) && !u.deleted.contains(m.id)) {
                return true;
            }
        }
        return false;
    }

    private Message message(User u, P p) {
        for (Message m : messages) {
            if (m.id.equals(p.s("message_id")) && !u.deleted.contains(m.id)) {
                return m;
            }
        }
        throw new Fail("NOTFOUND", "消息不存在");
    }

    private void messageList(User u, P p, JsonObject r) {
        List<JsonObject> rows = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            Message m = messages.get(i);
            if (!u.deleted.contains(m.id)) {
                rows.add(o("message_id", m.id, "message_title", m.title, "message_content", m.content,
                        "message_type", m.type, "to_netcafe_id", m.netcafe.isEmpty() ? "0" : m.netcafe, "create_time", stamp(m.hours),
                        "status", u.read.contains(m.id) ? "1" : "0"));
            }
        }
        page(r, "message_list", rows, p);
    }

    // ---------------------------------------------------------------- companions

    private Peiwan peiwanOf(String id, String kind) {
        Peiwan w = peiwans.get(id);
        if (w == null || (!kind.isEmpty() && !w.kind.equals(kind))) {
            throw new Fail("NOTFOUND", "助教不存在");
        }
        return w;
    }

    private static String score(List<Review> list) {
        if (list.isEmpty()) {
            return "0";
        }
        int sum = 0;
        for (Review r : list) {
            sum += r.score;
        }
        long halves = Math.round(sum * 2.0 / list.size());
        return halves % 2 == 0 ? String.valueOf(halves / 2) : (halves / 2) + ".5";
    }

    private List<Review> reviewsOf(Peiwan w) {
        List<Review> list = new ArrayList<>();
        for (Review r : reviews) {
            if (r.peiwan.equals(w.id)) {
                list.add(r);
            }
        }
        Collections.sort(list, new Comparator<Review>() {
            @Override
            public int compare(Review a, Review b) {
                return a.hours != b.hours ? Double.compare(b.hours, a.hours) : b.id - a.id;
            }
        });
        return list;
    }

    private JsonObject peiwan(Peiwan w, User u, boolean detail) {
        String k = w.kind.equals("1") ? "beauty_" : "master_";
        String m = "media/pw" + w.id;
        JsonObject o = o("peiwan_id", w.id, k + "nickname", w.nickname, k + "avatar", media(m + ".png"), k + "type", w.type,
                k + "vocation", w.vocation, k + "tag", w.tag, k + "price", w.price,
                k + "photo_url", media(m + "_album.png"), k + "audio_url", w.kind.equals("1") ? media(m + ".wav") : "",
                k + "video_url", media(m + ".mp4"), k + "follow_num", String.valueOf(w.followers + w.fans.size()),
                k + "like_num", String.valueOf(w.likes + w.likers.size()), k + "average_score", score(reviewsOf(w)));
        if (detail) {
            JsonArray images = new JsonArray();
            for (int i = 1; i <= w.images; i++) {
                images.add(media(m + "_" + i + ".png"));
            }
            o.addProperty(k + "main_image", media(m + "_main.png"));
            o.addProperty("is_good", w.likers.contains(u.id) ? 1 : 0);
            o.addProperty("is_follow", w.fans.contains(u.id) ? 1 : 0);
            o.add("image_url", images);
        }
        return o;
    }

    private List<JsonObject> reviewRows(Peiwan w, User u) {
        List<JsonObject> rows = new ArrayList<>();
        for (Review r : reviewsOf(w)) {
            rows.add(o("bill_orderid", r.order, "nickname", r.nickname, "avatar", "", "gender", r.gender,
                    "comment_content", r.content, "comment_score", String.valueOf(r.score), "comment_like_num", r.likes,
                    "comment_time", stamp(r.hours), "is_good", r.likers.contains(u.id) ? 1 : 0));
        }
        return rows;
    }

    private void peiwanList(String kind, String type, P p, JsonObject r) {
        if (!type.equals("1") && !type.equals("2") && !type.equals("3")) {
            throw new Fail("ERRORPARAM", "助教类型错误");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Peiwan w : peiwans.values()) {
            if (w.kind.equals(kind) && w.type.equals(type)) {
                rows.add(peiwan(w, null, false));
            }
        }
        page(r, kind.equals("1") ? "beauty_list" : "master_list", rows, p);
    }

    private void peiwanDetail(User u, String kind, P p, JsonObject r) {
        Peiwan w = peiwanOf(p.s("peiwan_id"), kind);
        r.add(kind.equals("1") ? "beauty_info" : "master_list", peiwan(w, u, true));
        r.add("comment_list", array(reviewRows(w, u), 1));
    }

    private void peiwanComments(User u, P p, JsonObject r) {
        page(r, "comment_list", reviewRows(peiwanOf(p.s("peiwan_id"), ""), u), p);
    }

    private void myPeiwans(User u, String kind, P p, JsonObject r) {
        List<JsonObject> rows = new ArrayList<>();
        for (String id : follows(peiwanFollows, u)) {
            Peiwan w = peiwans.get(id);
            if (w.kind.equals(kind)) {
                rows.add(peiwan(w, u, false));
            }
        }
        page(r, kind.equals("1") ? "beauty_list" : "master_list", rows, p);
    }

    private Peiwan peiwanTyped(P p) {
        Peiwan w = peiwanOf(p.s("peiwan_id"), "");
        if (!p.s("peiwan_type").isEmpty() && !p.s("peiwan_type").equals(w.kind)) {
            throw new Fail("ERRORPARAM", "助教类型错误");
        }
        return w;
    }

    private void followPeiwan(User u, P p, boolean follow) {
        Peiwan w = peiwanTyped(p);
        List<String> list = follows(peiwanFollows, u);
        if (follow && w.fans.add(u.id)) {
            list.add(0, w.id);
        } else if (!follow && w.fans.remove(u.id)) {
            list.remove(w.id);
        }
    }

    private void likePeiwan(User u, P p) {
        if (!peiwanTyped(p).likers.add(u.id)) {
            throw new Fail("ERRORSTATE", "你已经点过赞了");
        }
    }

    private void likeReview(User u, P p) {
        for (Review r : reviews) {
            if (r.order.equals(p.s("comment_orderid"))) {
                if (!r.likers.add(u.id)) {
                    throw new Fail("ERRORSTATE", "你已经点过赞了");
                }
                r.likes++;
                return;
            }
        }
        throw new Fail("NOTFOUND", "评价不存在");
    }

    // ---------------------------------------------------------------- orders

    private void payOrder(User u, P p, JsonObject r, boolean wechat) {
        Peiwan w = peiwanOf(p.s("peiwan_id"), "");
        if (!p.s("peiwan_type").equals(w.kind)) {
            throw new Fail("ERRORPARAM", "助教类型错误");
        }
        int hours;
        try {
            hours = Integer.parseInt(p.s("peiwan_hours"));
        } catch (NumberFormatException e) {
            hours = 0;
        }
        if (hours < 1 || hours > 100) {
            throw new Fail("ERRORPARAM", "时长须为1到100小时");
        }
        Order o = new Order();
        o.id = nextOrder++;
        o.time = System.currentTimeMillis();
        o.orderId = "LSJ" + orderFormat.format(o.time) + String.format("%04d", o.id);
        o.userId = u.id;
        o.peiwanId = w.id;
        o.hours = String.valueOf(hours);
        o.payPrice = new BigDecimal(w.price).multiply(new BigDecimal(hours)).setScale(2, RoundingMode.HALF_UP).toPlainString();
        o.status = STATUS_UNPAID;
        orders.put(o.orderId, o);
        if (wechat) {
            r.addProperty("appid", appid);
            r.addProperty("mch_id", mchId);
            // The prepay_id is made up here, as "wx" plus 32 random hex digits, rather than
            // obtained from WeChat's unified order, so it cannot open a real WeChat payment.
            r.addProperty("prepay_id", "wx" + newToken());
            r.addProperty("bill_orderid", o.orderId);
        } else {
            // This order string has no app_id, sign or sign_type, which a real Alipay app-pay
            // order string carries, so the Alipay SDK cannot start a payment with it.
            r.addProperty("alipay", "method=alipay.trade.app.pay&out_trade_no=" + o.orderId
                    + "&total_amount=" + o.payPrice + "&subject=" + title(o));
            r.addProperty("out_trade_no", o.orderId);
        }
    }

    private String title(Order o) {
        Peiwan w = peiwans.get(o.peiwanId);
        return (w.kind.equals("1") ? "女神助教·" : "大神助教·") + w.nickname;
    }

    private Order order(User u, String orderId) {
        Order o = orders.get(orderId);
        if (o == null || !o.userId.equals(u.id)) {
            throw new Fail("NOTFOUND", "订单不存在");
        }
        return o;
    }

    private JsonObject bill(Order o, boolean detail) {
        Peiwan w = peiwans.get(o.peiwanId);
        JsonObject b = o("bill_id", String.valueOf(o.id), "peiwan_id", w.id, "peiwan_type", w.kind, "peiwan_price", w.price,
                "peiwan_hours", o.hours, "pay_price", o.payPrice, "bill_title", title(o),
                "bill_content", "游戏指导" + o.hours + "小时", "bill_orderid", o.orderId, "status", o.status,
                "comment_id", o.review == null ? 0 : o.review.id, "create_time", time(o.time));
        if (detail) {
            b.addProperty("comment_content", o.review == null ? "" : o.review.content);
            b.addProperty("comment_score", o.review == null ? "" : String.valueOf(o.review.score));
        }
        return b;
    }

    private void myBills(User u, P p, JsonObject r) {
        String month = month(p);
        List<Order> list = new ArrayList<>(orders.values());
        Collections.reverse(list);
        List<JsonObject> rows = new ArrayList<>();
        for (Order o : list) {
            if (o.userId.equals(u.id) && monthFormat.format(o.time).equals(month)) {
                rows.add(bill(o, false));
            }
        }
        page(r, "bill_list", rows, p);
    }

    private void commentBill(User u, P p) {
        Order o = order(u, p.s("bill_orderid"));
        if (o.status.equals(STATUS_UNPAID)) {
            throw new Fail("ERRORSTATE", "订单未完成，不能评价");
        }
        if (o.status.equals(STATUS_REVIEWED)) {
            throw new Fail("ERRORSTATE", "订单已评价");
        }
        String score = p.s("comment_score");
        if (!score.matches("[1-5]")) {
            throw new Fail("ERRORPARAM", "评分须为1到5");
        }
        Review r = new Review();
        r.id = nextReview++;
        r.peiwan = o.peiwanId;
        r.order = o.orderId;
        r.nickname = u.nickname;
        r.gender = u.gender;
        r.content = p.s("comment_content");
        r.score = Integer.parseInt(score);
        r.hours = hoursNow();
        reviews.add(r);
        o.review = r;
        o.status = STATUS_REVIEWED;
    }

    private void roomPassword(User u, P p, JsonObject r) {
        Order o = order(u, p.s("bill_orderid"));
        if (o.status.equals(STATUS_UNPAID)) {
            throw new Fail("NOTPAID", "订单未支付");
        }
        Peiwan w = peiwans.get(o.peiwanId);
        r.add("peiwan_info", o("nickname", w.nickname, "avatar", media("media/pw" + w.id + ".png"), "yy", w.yy,
                "yy_room", w.yy_room, "yy_room_password", w.yy_password, "like_num", String.valueOf(w.likes + w.likers.size())));
    }

    // ---------------------------------------------------------------- free-team rooms

    private Room roomOf(String id) {
        Room room = rooms.get(id);
        if (room == null) {
            throw new Fail("NOTFOUND", "房间不存在");
        }
        return room;
    }

    private JsonObject room(Room room, boolean detail) {
        JsonObject o = o("room_id", room.id, "room_name", room.name, "room_type", room.type,
                "enter_num", room.members.size(), "enter_time", stamp(room.hours));
        if (detail) {
            JsonArray members = new JsonArray();
            for (String m : room.members) {
                members.add(o("nickname", m, "avatar", ""));
            }
            o.addProperty("room_yy", room.yy);
            o.addProperty("room_yy_channel", room.channel);
            o.add("member_list", members);
        }
        return o;
    }

    private void roomList(P p, JsonObject r) {
        String type = p.s("room_type");
        if (!type.equals("2") && !type.equals("4")) {
            throw new Fail("ERRORPARAM", "房间类型错误");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Room room : rooms.values()) {
            if (room.type.equals(type)) {
                rows.add(room(room, false));
            }
        }
        page(r, "room_list", rows, p);
    }

    private void enterRoom(User u, P p, JsonObject r) {
        Room room = roomOf(p.s("room_id"));
        if (!room.userIds.contains(u.id)) {
            if (room.members.size() >= Integer.parseInt(room.type)) {
                throw new Fail("ERRORSTATE", "房间已满");
            }
            room.members.add(u.nickname);
            room.userIds.add(u.id);
            room.hours = hoursNow();
        }
        r.add("room_info", room(room, true));
    }

    private void quitRoom(User u, P p) {
        Room room = roomOf(p.s("room_id"));
        int i = room.userIds.indexOf(u.id);
        if (i >= 0) {
            room.userIds.remove(i);
            room.members.remove(i);
        }
    }

    // ---------------------------------------------------------------- test hooks

    synchronized String lastCode(String account) {
        String[] code = codes.get(account);
        return code == null ? null : code[0];
    }

    synchronized String login(String account, String nickname) {
        sendAuthcode(account, new JsonObject());
        JsonObject r = new JsonObject();
        login(account, codes.get(account)[0], nickname, r);
        return r.get("token").getAsString();
    }

    synchronized void markPaid(String orderId) {
        Order o = orders.get(orderId);
        if (o == null) {
            throw new IllegalArgumentException("no order " + orderId);
        }
        if (o.status.equals(STATUS_UNPAID)) {
            o.status = STATUS_DONE;
        }
    }

    // ---------------------------------------------------------------- helpers

    private List<String> follows(Map<String, List<String>> all, User u) {
        List<String> list = all.get(u.id);
        if (list == null) {
            list = new ArrayList<>();
            all.put(u.id, list);
        }
        return list;
    }

    private static String online(P p) {
        String online = p.s("game_online");
        if (!online.equals("1") && !online.equals("2")) {
            throw new Fail("ERRORPARAM", "赛事类型错误");
        }
        return online;
    }

    private String month(P p) {
        String month = p.s("month");
        if (!month.matches("\\d{4}(0[1-9]|1[0-2])")) {
            throw new Fail("ERRORPARAM", "月份格式错误");
        }
        return month;
    }

    /** Puts total_page and the asked page (from "1"; "" reads as 1) of rows under key. */
    private void page(JsonObject r, String key, List<JsonObject> rows, P p) {
        int page;
        try {
            page = p.s("page").isEmpty() ? 1 : Integer.parseInt(p.s("page"));
        } catch (NumberFormatException e) {
            page = 0;
        }
        if (page < 1) {
            throw new Fail("ERRORPARAM", "页码错误");
        }
        r.addProperty("total_page", (rows.size() + pageSize - 1) / pageSize);
        r.add(key, array(rows, page));
    }

    /** Page n of rows (n 0: all of them). */
    private JsonArray array(List<JsonObject> rows, int n) {
        JsonArray a = new JsonArray();
        int from = n == 0 ? 0 : (n - 1) * pageSize, to = n == 0 ? rows.size() : Math.min(rows.size(), n * pageSize);
        for (int i = from; i < to; i++) {
            a.add(rows.get(i));
        }
        return a;
    }

    private String media(String path) {
        return path.isEmpty() ? "" : httpBase + path;
    }

    private String time(long millis) {
        return timeFormat.format(millis);
    }

    /** Seed time (hours from the start hour) in milliseconds. */
    private long ms(double hours) {
        return t0 + Math.round(hours * 3600000L);
    }

    private String stamp(double hours) {
        return time(ms(hours));
    }

    private double hoursNow() {
        return (System.currentTimeMillis() - t0) / 3600000.0;
    }

    private static String str(JsonObject j, String key) {
        JsonElement e = j.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String zero(JsonObject j, String key) {
        return j.has(key) ? str(j, key) : "0";
    }

    private static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) {
                o.add((String) kv[i], (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty((String) kv[i], (Number) v);
            } else {
                o.addProperty((String) kv[i], v == null ? "" : v.toString());
            }
        }
        return o;
    }
}
