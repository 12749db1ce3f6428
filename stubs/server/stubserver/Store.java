// Backend stand-in (stub server): the in-memory store of users, rooms, goods and events, with the seed catalogues.
package stubserver;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

/** Everything the server knows; handlers run one at a time while holding this object's lock. */
final class Store {
    static final long DAY = 24L * 3600 * 1000;

    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Clan> clans = new LinkedHashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final List<GiftEvent> giftLog = new ArrayList<>();
    final Map<String, Map<String, Object>> things = new LinkedHashMap<>();
    final AtomicLong seq = new AtomicLong(100000);
    final Random random = new Random();

    // ---------- records ----------
    static final class Session {
        final String id;
        String userId;
        /** Registration and password reset in progress: mobile, lac, code. */
        String mobile;
        String lac;
        String code;
        boolean verified;

        Session(String id) {
            this.id = id;
        }
    }

    static final class User {
        String id;
        String mobile = "";
        String lac = "";
        String password = "";
        String platform = "";
        String openid = "";
        String nick = "";
        String avatar = "";
        String gender = "male";
        String birthday = "1997-01-01";
        String desc = "";
        String cover = "";
        String country = "";
        String lang = "en";
        String city = "";
        String inviteCode = "";
        String specialNum = "";
        long specialNumUntil;
        long created = System.currentTimeMillis();
        long lastLogin;
        boolean online;
        boolean visible = true;
        boolean guest;
        long gold;
        long jewel;
        long exp;
        long vipUntil;
        String nobleId = "";
        long nobleUntil;
        long nobleValue;
        String drivingVehicle = "";
        String vipBackground = "";
        String clanId = "";
        String cpId = "";
        String mentorId = "";
        final Map<String, String> switches = new HashMap<>();
        final Set<String> follows = new LinkedHashSet<>();
        final Set<String> friends = new LinkedHashSet<>();
        /** Friend requests this user received, by sender. */
        final Set<String> friendRequests = new LinkedHashSet<>();
        final Set<String> black = new LinkedHashSet<>();
        final Set<String> followClans = new LinkedHashSet<>();
        final Set<String> followRadios = new LinkedHashSet<>();
        /** Owned goods (vehicles, headwear, bubbles...) by id: expiry time. */
        final Map<String, Long> goods = new LinkedHashMap<>();
        /** Equipped goods by kind (headwear, bubble, ...). */
        final Map<String, String> equipped = new HashMap<>();
        final Map<String, Integer> magicLevel = new HashMap<>();
        final Map<String, Integer> magicExp = new HashMap<>();
        final List<Bill> bills = new ArrayList<>();
        final List<Long> signIns = new ArrayList<>();
        final Set<String> apprentices = new LinkedHashSet<>();
        /** Album pictures (stored file names). */
        final List<String> album = new ArrayList<>();

        int level() {
            return levelOf(exp);
        }

        boolean vip() {
            return vipUntil > System.currentTimeMillis();
        }

        boolean noble() {
            return !nobleId.isEmpty() && nobleUntil > System.currentTimeMillis();
        }

        String age() {
            try {
                int y = Integer.parseInt(birthday.substring(0, 4));
                return String.valueOf(java.time.Year.now().getValue() - y);
            } catch (RuntimeException e) {
                return "18";
            }
        }
    }

    static final class Bill {
        String id;
        String userId;
        /** "gold" or "jewel". */
        String currency;
        /** Signed amount. */
        long sum;
        String type;
        String title;
        long time = System.currentTimeMillis();
    }

    static final class GiftEvent {
        String from;
        String to;
        String clanId;
        String giftId;
        int num;
        /** Gold or jewel value. */
        long value;
        String currency;
        long time = System.currentTimeMillis();
    }

    static final class Clan {
        String id;
        String nickId;
        String name = "";
        String desc = "";
        String avatar = "";
        String country = "";
        String lang = "";
        String greeting = "";
        String background = "";
        String chief;
        boolean applySwitch = true;
        long created = System.currentTimeMillis();
        long exp;
        String lockPassword = "";
        long lockUntil;
        String skin = "";
        final Map<String, Long> skins = new LinkedHashMap<>();
        final Set<String> deputies = new LinkedHashSet<>();
        final Set<String> members = new LinkedHashSet<>();
        final Map<String, Long> applies = new LinkedHashMap<>();
        final Set<String> followers = new LinkedHashSet<>();
        final Set<String> online = new LinkedHashSet<>();
        final Set<String> stickBy = new LinkedHashSet<>();
        final Set<String> reports = new LinkedHashSet<>();
        /** Mic seats: user id or null, and each seat's status: 0 empty, 1 taken, 2 muted by its user, 3 banned, 4 closed. */
        final String[] mic = new String[9];
        final int[] micStatus = new int[9];
        /** Users banned from speaking: end time. */
        final Map<String, Long> silenced = new HashMap<>();
        /** Users put out of the room: end time. */
        final Map<String, Long> kicked = new HashMap<>();

        /** "chief", "deputychief", "member" or "tourist", as the app names them. */
        String position(String userId) {
            if (userId == null) {
                return "tourist";
            }
            if (userId.equals(chief)) {
                return "chief";
            }
            if (deputies.contains(userId)) {
                return "deputychief";
            }
            return members.contains(userId) ? "member" : "tourist";
        }

        boolean manager(String userId) {
            String p = position(userId);
            return p.equals("chief") || p.equals("deputychief");
        }
    }

    // ---------- helpers ----------
    String nextId() {
        return String.valueOf(seq.incrementAndGet());
    }

    Session session(String id) {
        Session s = id == null ? null : sessions.get(id);
        if (s == null) {
            s = new Session(md5(nextId() + System.nanoTime() + random.nextLong()));
            sessions.put(s.id, s);
        }
        return s;
    }

    String saveFile(String name, byte[] data) {
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')).toLowerCase() : "";
        String stored = "up/" + nextId() + ext;
        files.put(stored, data);
        return stored;
    }

    User userByMobile(String mobile) {
        for (User u : users.values()) {
            if (!mobile.isEmpty() && mobile.equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    User newUser() {
        User u = new User();
        u.id = nextId();
        u.nick = "User" + u.id;
        u.inviteCode = "9" + u.id; // the ID that users see: the app's searches drop the leading 9
        u.gold = START_GOLD;
        u.jewel = START_JEWEL;
        users.put(u.id, u);
        return u;
    }

    /** Adds to a balance and records a bill; a charge that the balance can't cover fails with code "2002". */
    void pay(User u, String currency, long sum, String type, String title) {
        pay(u, currency, sum, type, title, "2002");
    }

    /** As above, failing with the code that the paying screen reads as "not enough balance". */
    void pay(User u, String currency, long sum, String type, String title, String failCode) {
        long have = "jewel".equals(currency) ? u.jewel : u.gold;
        if (have + sum < 0) {
            throw new Http.Fail(failCode, "Not enough balance");
        }
        if ("jewel".equals(currency)) {
            u.jewel += sum;
        } else {
            u.gold += sum;
        }
        if (sum != 0) {
            Bill b = new Bill();
            b.id = nextId();
            b.userId = u.id;
            b.currency = currency;
            b.sum = sum;
            b.type = type;
            b.title = title;
            u.bills.add(0, b);
        }
    }

    /** Experience needed for each level: 100, 300, 600, ... */
    static int levelOf(long exp) {
        int level = 0;
        while (level < 100 && exp >= expFor(level + 1)) {
            level++;
        }
        return level;
    }

    static long expFor(int level) {
        return 50L * level * (level + 1);
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static long startOfDay(long t) {
        return t - Math.floorMod(t, DAY);
    }

    /** Sum of gift values in [from, to) grouped by sender, receiver or room. */
    Map<String, Long> giftTotals(String by, long from, long to, String clanId) {
        Map<String, Long> m = new HashMap<>();
        for (GiftEvent e : giftLog) {
            if (e.time < from || e.time >= to || (clanId != null && !clanId.equals(e.clanId))) {
                continue;
            }
            String k = by.equals("from") ? e.from : by.equals("to") ? e.to : e.clanId;
            if (k != null) {
                m.merge(k, e.value, Long::sum);
            }
        }
        return m;
    }

    static List<String> ranked(Map<String, Long> totals) {
        List<String> keys = new ArrayList<>(totals.keySet());
        keys.sort((a, b) -> Long.compare(totals.get(b), totals.get(a)));
        return keys;
    }

    // ---------- seed catalogues (data no user action can create) ----------
    /** Seed: the gift catalogue. currency 0 = gold, 1 = jewel. */
    static final Object[][] GIFTS = {
            {"g1", "Rose", 10, 0}, {"g2", "Heart", 50, 0}, {"g3", "Cake", 100, 0}, {"g4", "Crown", 500, 0},
            {"g5", "Ring", 1000, 0}, {"g6", "Sports car", 5000, 0}, {"j1", "Star", 10, 1}, {"j2", "Castle", 200, 1},
    };
    /** Seed: vehicles for sale (id, name, price in gold, days). */
    static final Object[][] VEHICLES = {
            {"v1", "Bike", 2000, 7}, {"v2", "Car", 10000, 7}, {"v3", "Yacht", 50000, 30},
    };
    /** Seed: dress-up store goods (id, name, kind, price in gold, days). */
    static final Object[][] GOODS = {
            {"h1", "Gold headwear", "headwear", 3000, 7}, {"h2", "Flower headwear", "headwear", 1500, 7},
            {"b1", "Blue bubble", "bubble", 1000, 7}, {"c1", "Night cover", "homepage_falling", 2000, 7},
            {"m1", "Star medal", "medal", 5000, 30},
    };
    /** Seed: nobility ranks (id, name, price, renew price); a new account's START_GOLD buys the first only. The ids are
     *  the price list's numbers, which the app buys by and compares with the ranks' ids. */
    static final Object[][] NOBLES = {
            {"1", "Knight", 10000, 8000}, {"2", "Baron", 100000, 70000}, {"3", "Duke", 300000, 200000},
    };
    /** Seed: the balance of a new account, so buying, gifts and games can be tried without a paid recharge. */
    static final long START_GOLD = 20000;
    static final long START_JEWEL = 2000;
    /** Seed: magic spells under the ids the app names them by (id, name, cost in gold of one use, what a cast that
     *  succeeds does to the target: "inc"/"dec" of its charm or experience by the cost). */
    static final Object[][] MAGIC = {
            {"blessing", "Blessing", 100, "inc", "charm"}, {"waterball", "Water ball", 100, "dec", "charm"},
            {"fireball", "Fireball", 200, "dec", "exp"}, {"blizzard", "Blizzard", 200, "dec", "charm"},
            {"lightning", "Lightning", 300, "dec", "exp"}, {"wind", "Wind", 300, "dec", "charm"},
    };
    /** Seed: chat room skins (id, name, price, days) and room locks (id, name, price, days). */
    static final Object[][] SKINS = {
            {"s1", "Night sky", 5000, 30}, {"s2", "Garden", 3000, 30},
    };
    static final Object[][] LOCKS = {
            {"l1", "7 days", 1000, 7}, {"l2", "30 days", 3000, 30},
    };
    /** Seed: VIP backgrounds (id, name). */
    static final Object[][] VIP_BACKGROUNDS = {
            {"vb1", "Sunrise"}, {"vb2", "Ocean"},
    };
    /** Seed: countries and phone area codes (code, name, area code, language). */
    static final String[][] COUNTRIES = {
            {"SA", "Saudi Arabia", "966", "ar"}, {"AE", "United Arab Emirates", "971", "ar"}, {"EG", "Egypt", "20", "ar"},
            {"US", "United States", "1", "en"}, {"GB", "United Kingdom", "44", "en"}, {"IN", "India", "91", "en"},
            {"TR", "Turkey", "90", "tr"}, {"CN", "China", "86", "zh"},
    };
    /** Seed: languages offered in settings. */
    static final String[][] LANGS = {{"ar", "العربية"}, {"en", "English"}, {"tr", "Türkçe"}, {"zh", "中文"}};
    /** Seed: special ID numbers for sale (number, price in gold, the pattern the app searches by). */
    static final Object[][] SPECIAL_NUMS = {
            {"888", 200000, "AAA"}, {"6666", 6000, "AAAA"}, {"8888", 8000, "AAAA"}, {"77777", 50000, "AAAAA"},
            {"1122", 5000, "AABB"}, {"1212", 5000, "ABAB"}, {"123", 90000, "ABC"}, {"1234", 20000, "ABCD"},
            {"12345", 30000, "ABCDE"},
    };
    /** Seed: sign-in rewards for the 7 days of a week (gold). */
    static final int[] SIGN_IN_GOLD = {10, 20, 30, 40, 50, 60, 100};
    /** Seed: lucky wheel prizes (gold), the cost of one spin is WHEEL_COST. */
    static final int[] WHEEL_PRIZES = {0, 10, 50, 100, 200, 500, 1000, 20};
    static final int WHEEL_COST = 100;
    /** Seed: recharge products (sku, gold, price), the app's list (PayModelImpl). */
    static final Object[][] CHARGES = {
            {"com.wala.golds.1", 700, "0.99"}, {"com.wala.golds.5", 3500, "4.99"}, {"com.wala.golds.10", 7050, "9.99"},
            {"com.wala.golds.50", 35300, "49.99"}, {"com.wala.golds.100", 71000, "99.99"},
    };
    /** Seed: the first recharge's gift pack (good id, name): goods of the store catalogues, given with the first paid recharge. */
    static final Object[][] FIRST_RECHARGE_GIFTS = {
            {"v1", "Bike"}, {"h2", "Flower headwear"},
    };
    /** Seed: home banners (id, title, page). */
    static final Object[][] BANNERS = {
            {"bn1", "Welcome to Wala", "h5/banner.welcome.html"}, {"bn2", "Rooms of the week", "h5/banner.rooms.html"},
    };

    static Object[] find(Object[][] table, String id) {
        for (Object[] row : table) {
            if (row[0].equals(id)) {
                return row;
            }
        }
        return null;
    }

    /** Three slot machine reels, symbols 0..5. */
    static final class Random3 {
        final int a;
        final int b;
        final int c;

        Random3(Random r) {
            a = r.nextInt(6);
            b = r.nextInt(6);
            c = r.nextInt(6);
        }
    }
}
