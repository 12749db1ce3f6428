// Backend stand-in (stub server): gifts, magic, vehicles, dress-up goods, special IDs, nobility/VIP, room skins and locks, recharge.
package stubserver;

import static stubserver.Http.o;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class GoodsApi {
    private GoodsApi() {
    }

    /** Seed: the free gift that the gift panel's first-gift guide sends (id, name, price, currency as in Store.GIFTS). */
    static final Object[][] FREE_GIFTS = {{"f1", "Hello", 0, 0}};

    static void register(Map<String, Http.Handler> r) {
        r.put("api/show.batch", q -> {
            List<Object> gold = new ArrayList<>();
            List<Object> jewel = new ArrayList<>();
            for (Object[] g : Store.GIFTS) {
                (((Integer) g[3]) == 0 ? gold : jewel).add(Views.gift(g));
            }
            List<Object> free = new ArrayList<>();
            for (Object[] g : FREE_GIFTS) {
                free.add(Views.gift(g));
            }
            List<Object> cars = new ArrayList<>();
            for (Object[] v : Store.VEHICLES) {
                cars.add(Views.vehicle(v, null, false));
            }
            List<Object> magic = new ArrayList<>();
            for (Object[] m : Store.MAGIC) {
                magic.add(magic(q.meOrNull(), m));
            }
            return o("gift", gold, "jewelGift", jewel, "vehicle", cars, "magic", magic, "noble_gift", new ArrayList<>(),
                    "vip", new ArrayList<>(), "freeGift", free);
        });
        r.put("api/invite/gift.list", q -> {
            List<Object> gifts = new ArrayList<>();
            for (Object[] g : Store.GIFTS) {
                gifts.add(o("_id", g[0], "cost", String.valueOf(g[2]), "name", g[1], "description", g[1], "cover", "gift/" + g[0] + ".png"));
            }
            return o("currentGift", 0, "gifts", gifts);
        });
        r.put("api/gift.send.to", q -> {
            Store.User me = q.me();
            List<Store.User> to = new ArrayList<>();
            to.add(q.user("user_id"));
            sendGift(q, me, to, q.s("gift_id"), Math.max(1, q.i("num", 1)), q.s("scene_id"));
            return o("balance", me.gold, "jewelBalance", me.jewel);
        });
        r.put("api/group.gift.send.to", q -> {
            Store.User me = q.me();
            List<Store.User> to = new ArrayList<>();
            for (String id : UserApi.ids(q.s("user_id"))) {
                Store.User u = q.store.users.get(id);
                if (u != null && u != me) {
                    to.add(u);
                }
            }
            if (to.isEmpty()) {
                throw new Http.Fail("1", "Choose who receives the gift");
            }
            sendGift(q, me, to, q.s("gift_id"), Math.max(1, q.i("num", 1)), q.s("clan_id"));
            return o("send_msg_world", "false", "send_all_chatroom", "false", "balance", me.gold);
        });
        r.put("api/combo.gift.end", q -> o());
        r.put("api/magic.send.to", q -> {
            Store.User me = q.me();
            Store.User to = q.user("user_id");
            Object[] m = Store.find(Store.MAGIC, q.s("magic_id"));
            if (m == null) {
                throw new Http.Fail("1201", "No such magic");
            }
            if (to == me) {
                throw new Http.Fail("2004", "Magic can't be used on oneself");
            }
            q.store.pay(me, "gold", -((Integer) m[2]), "magic", "Magic " + m[1] + " to " + to.nick);
            int level = me.magicLevel.getOrDefault(m[0], 1);
            boolean ok = "inc".equals(m[3]) || q.store.random.nextInt(100) < 50 + 5 * level; // a blessing always lands
            me.exp += (Integer) m[2];
            long change = "inc".equals(m[3]) ? (Integer) m[2] : -(Integer) m[2];
            if (ok && "exp".equals(m[4])) {
                to.exp = Math.max(0, to.exp + change);
            } else if (ok) { // charm is what the user received, as the ranks count it; no sender, so no one's wealth
                Store.GiftEvent e = new Store.GiftEvent();
                e.to = to.id;
                e.giftId = (String) m[0];
                e.value = change;
                e.currency = "gold";
                q.store.giftLog.add(e);
            }
            return o("effect", m[3], "type", m[4], "value", String.valueOf(m[2]), "result", ok ? "success" : "fail");
        });
        r.put("api/magic.list", q -> {
            Store.User me = q.me();
            List<Object> list = new ArrayList<>();
            for (Object[] m : Store.MAGIC) {
                list.add(magic(me, m));
            }
            return o("magics", list, "magic_help", "h5/magic.help.html");
        });
        // Each use costs the spell's price and gives MAGIC_EXP experience; every MAGIC_LEVEL_EXP makes a level.
        r.put("api/magic.upgrade", q -> {
            Store.User me = q.me();
            Object[] m = Store.find(Store.MAGIC, q.s("_id"));
            if (m == null) {
                throw new Http.Fail("1201", "No such magic");
            }
            int num = Math.max(1, q.i("num", 1));
            if (magicLevel(me.magicExp.getOrDefault(m[0], 0)) >= MAGIC_MAX_LEVEL) {
                throw new Http.Fail("2005", "Highest level reached");
            }
            q.store.pay(me, "gold", -(long) (Integer) m[2] * num, "magic", "Magic " + m[1] + " x" + num, "2001");
            int exp = me.magicExp.merge((String) m[0], num * MAGIC_EXP, Integer::sum);
            int level = magicLevel(exp);
            me.magicLevel.put((String) m[0], level);
            Map<String, Object> up = magic(me, m);
            up.putAll(o("exp", String.valueOf(exp), "upgrade_exp", String.valueOf(level * MAGIC_LEVEL_EXP), "level", level,
                    "level_exp", String.valueOf((level - 1) * MAGIC_LEVEL_EXP), "level_exp_end", String.valueOf(level * MAGIC_LEVEL_EXP),
                    "crit_rate", 0));
            return up;
        });
        // ----- vehicles -----
        r.put("api/vehicle.store", q -> {
            Store.User me = q.meOrNull();
            List<Object> list = new ArrayList<>();
            for (Object[] v : Store.VEHICLES) {
                list.add(Views.vehicle(v, me == null ? null : me.goods.get(v[0]), me != null && v[0].equals(me.drivingVehicle)));
            }
            return o("list", list);
        });
        r.put("api/vehicle.my", q -> {
            Store.User me = q.me();
            List<Object> list = new ArrayList<>();
            for (Object[] v : Store.VEHICLES) {
                if (Views.owned(me, (String) v[0])) {
                    list.add(Views.vehicle(v, me.goods.get(v[0]), v[0].equals(me.drivingVehicle)));
                }
            }
            return o("list", list);
        });
        r.put("api/vehicle.outfit", q -> {
            Store.User me = q.me();
            String id = q.s("vehicle_id");
            if (id.isEmpty() || id.equals(me.drivingVehicle) && "0".equals(q.s("equip", "1"))) { // empty: stop riding
                me.drivingVehicle = "";
            } else {
                if (!Views.owned(me, id)) {
                    throw new Http.Fail("1203", "You don't own this vehicle");
                }
                me.drivingVehicle = id;
            }
            return o("vehicle_id", me.drivingVehicle);
        });
        r.put("api/vehicle.buy", q -> {
            Store.User me = q.me();
            Store.User to = q.user("user_id");
            Object[] v = Store.find(Store.VEHICLES, q.s("vehicle_id"));
            if (v == null) {
                throw new Http.Fail("1201", "No such vehicle");
            }
            boolean first = !to.goods.containsKey(v[0]);
            long until = buy(q.store, me, to, (String) v[0], (Integer) v[2], (Integer) v[3], "Vehicle " + v[1], "203");
            if (to.drivingVehicle.isEmpty()) {
                to.drivingVehicle = (String) v[0];
            }
            return o("expire_time", until, "is_firstbuy", first, "isMonthBuy", ((Integer) v[3]) >= 30);
        });
        r.put("api/group.vehicle.to", q -> {
            Store.User me = q.me();
            Object[] v = Store.find(Store.VEHICLES, q.s("vehicle_id"));
            if (v == null) {
                throw new Http.Fail("1201", "No such vehicle");
            }
            List<String> ids = UserApi.ids(q.s("user_id"));
            q.store.pay(me, "gold", -(long) (Integer) v[2] * ids.size(), "vehicle", "Vehicle " + v[1] + " x" + ids.size(), "203");
            for (String id : ids) {
                Store.User u = q.store.users.get(id);
                if (u != null) {
                    extend(u, (String) v[0], (Integer) v[3]);
                }
            }
            return o();
        });
        // ----- dress-up store -----
        r.put("api/store/good.list", q -> {
            Store.User me = q.meOrNull();
            List<Object> list = new ArrayList<>();
            for (Object[] g : Store.GOODS) {
                list.add(good(me, g));
            }
            return o("good_list", list);
        });
        r.put("api/store/package.list", q -> {
            Store.User me = q.me();
            List<Object> groups = new ArrayList<>();
            for (String kind : new String[]{"headwear", "medal", "homepage_falling", "bubble"}) {
                List<Object> items = new ArrayList<>();
                for (Object[] g : Store.GOODS) {
                    if (kind.equals(g[2]) && Views.owned(me, (String) g[0])) {
                        items.add(good(me, g));
                    }
                }
                if (!items.isEmpty()) {
                    groups.add(o("title", kind, "list", items));
                }
            }
            return o("good_list", groups);
        });
        r.put("api/store/good.buy", q -> {
            Store.User me = q.me();
            Object[] g = good(q.s("good_id"));
            buy(q.store, me, me, (String) g[0], (Integer) g[3], (Integer) g[4], "Dress-up " + g[1], "2006");
            return o("isMonthBuy", ((Integer) g[4]) >= 30 ? "true" : "false");
        });
        r.put("api/store/good.send", q -> {
            Store.User me = q.me();
            Store.User to = q.user("user_id");
            Object[] g = good(q.s("good_id"));
            long until = buy(q.store, me, to, (String) g[0], (Integer) g[3], (Integer) g[4], "Dress-up " + g[1] + " for " + to.nick, "2006");
            return o("expire_time", String.valueOf(until));
        });
        r.put("api/store/package.equip", q -> {
            Store.User me = q.me();
            Object[] g = good(q.s("good_id"));
            if (q.i("equip", 1) == 1) {
                if (!Views.owned(me, (String) g[0])) {
                    throw new Http.Fail("1203", "You don't own this item");
                }
                me.equipped.put((String) g[2], (String) g[0]);
            } else if (g[0].equals(me.equipped.get(g[2]))) {
                me.equipped.remove(g[2]);
            }
            return o();
        });
        // ----- special IDs -----
        r.put("api/specialNum.config", q -> o("section", new int[]{0, 30000, 60000, 200000}));
        r.put("api/specialNum.hot", q -> specialNums(q, null, null, null));
        r.put("api/specialNum.list", q -> specialNums(q, q.s("text"), q.s("type"), q.s("price_range")));
        r.put("api/specialNum.buy", q -> {
            Store.User me = q.me();
            Object[] n = Store.find(Store.SPECIAL_NUMS, q.s("specialNum"));
            if (n == null) {
                throw new Http.Fail("1201", "No such number");
            }
            Store.User holder = holder(q.store, (String) n[0]);
            if (holder != null && holder != me) {
                throw new Http.Fail("1204", "This number is taken");
            }
            if (holder == null && !me.specialNum.isEmpty() && me.specialNumUntil > System.currentTimeMillis()) {
                throw new Http.Fail("2004", "You already have a special ID");
            }
            q.store.pay(me, "gold", -(Integer) n[1], "specialNum", "Special ID " + n[0], "2003");
            long now = System.currentTimeMillis();
            me.specialNumUntil = (holder == me ? Math.max(now, me.specialNumUntil) : now) + 30 * Store.DAY;
            me.specialNum = (String) n[0];
            return mine(me, n);
        });
        // ----- nobility / VIP -----
        r.put("api/noble.privilege.list", q -> {
            Store.User me = q.meOrNull();
            List<Object> nobles = new ArrayList<>();
            List<Object> powers = new ArrayList<>();
            for (Object[] n : Store.NOBLES) {
                nobles.add(noble(me, n));
                powers.add(o("_id", "p" + n[0], "name", n[1] + " badge", "icon_active", "noble/p" + n[0] + ".png",
                        "icon_inactive", "noble/p" + n[0] + "_off.png", "isHavePower", me != null && me.noble()));
            }
            long value = me == null ? 0 : me.nobleValue;
            return o("noble", nobles, "privilege", powers, "nobleValueInfo", o("noble_total_value", String.valueOf(value),
                    "noble_today_value", "0", "noble_consume_value", String.valueOf(value), "nextlevel_need_gold", "0"));
        });
        r.put("api/noble.price", q -> {
            Store.User me = q.meOrNull();
            List<Object> list = new ArrayList<>();
            List<Object> nobles = new ArrayList<>();
            Object current = null;
            for (int i = 0; i < Store.NOBLES.length; i++) {
                Object[] n = Store.NOBLES[i];
                Map<String, Object> row = o("_id", i + 1, "desc", n[1], "active_price", n[2], "renew_price", n[3]);
                list.add(row);
                nobles.add(noble(me, n));
                if (me != null && me.noble() && me.nobleId.equals(n[0])) {
                    current = row;
                }
            }
            return o("nobelList", list, "noble", current, "expire", me == null || !me.noble() ? "" // printed as sent
                    : new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT).format(me.nobleUntil));
        });
        r.put("api/noble.buy", q -> {
            Store.User me = q.me();
            String id = q.s("nobleId");
            Object[] n = Store.find(Store.NOBLES, id);
            if (n == null) {
                throw new Http.Fail("1201", "No such rank");
            }
            boolean renew = me.noble() && me.nobleId.equals(n[0]);
            int price = (Integer) (renew ? n[3] : n[2]);
            q.store.pay(me, "gold", -price, "noble", "Nobility " + n[1], "2003");
            long now = System.currentTimeMillis();
            me.nobleUntil = (renew ? me.nobleUntil : now) + 30 * Store.DAY;
            me.nobleId = (String) n[0];
            me.nobleValue += price;
            me.vipUntil = Math.max(me.vipUntil, me.nobleUntil);
            return o("noble_expire_time", String.valueOf(me.nobleUntil));
        });
        r.put("api/noble.bill.list", q -> {
            List<Object> list = new ArrayList<>();
            for (Store.Bill b : q.me().bills) {
                if ("noble".equals(b.type)) {
                    list.add(Views.bill(b, "add", "del"));
                }
            }
            return o("bills", Http.page(list, q.page(0)));
        });
        r.put("api/vip.common.query", q -> {
            Store.User me = q.me();
            return o("firstBuyVip", me.vipUntil == 0, "clanCallNum", me.vip() ? 3 : 0, "is_vip", me.vip());
        });
        r.put("api/vip.buy", q -> {
            Store.User me = q.me();
            q.store.pay(me, "gold", -30000, "vip", "VIP 30 days");
            me.vipUntil = Math.max(System.currentTimeMillis(), me.vipUntil) + 30 * Store.DAY;
            return o("vip_valid_time", String.valueOf(me.vipUntil));
        });
        r.put("api/vip.award", q -> {
            Store.User me = q.me();
            String key = "vipAward" + me.id + "/" + Store.startOfDay(System.currentTimeMillis());
            boolean got = q.store.things.containsKey(key);
            if ("POST".equals(q.method)) {
                if (!me.vip()) {
                    throw new Http.Fail("1205", "Only for VIP members");
                }
                if (got) {
                    throw new Http.Fail("1206", "Already claimed today");
                }
                q.store.things.put(key, o());
                q.store.pay(me, "gold", 100, "vip", "VIP daily gold");
                return o();
            }
            return o("is_get", got, "is_outfit_vip_car", false, "award_gold_num", "100");
        });
        r.put("api/vip.background.list", q -> {
            Store.User me = q.me();
            List<Object> list = new ArrayList<>();
            for (Object[] b : Store.VIP_BACKGROUNDS) {
                list.add(o("backgroundId", b[0], "backgroundName", b[1], "backgroundUrl", "vipbg/" + b[0] + ".png",
                        "isCustom", false, "isEquip", b[0].equals(me.vipBackground)));
            }
            Object custom = q.store.things.get("vipbg" + me.id);
            return o("list", list, "vipPrivite", custom);
        });
        r.put("api/vip.background.equip", q -> {
            Store.User me = q.me();
            if (!me.vip()) {
                throw new Http.Fail("1205", "Only for VIP members");
            }
            me.vipBackground = q.s("backgroundId");
            return o();
        });
        r.put("api/vip.background.upload", q -> {
            Store.User me = q.me();
            if (!me.vip()) {
                throw new Http.Fail("1205", "Only for VIP members");
            }
            String file = q.files.values().isEmpty() ? "" : q.files.values().iterator().next();
            me.vipBackground = "custom" + me.id;
            q.store.things.put("vipbg" + me.id, o("backgroundId", me.vipBackground, "backgroundName", "Mine",
                    "backgroundUrl", file, "isCustom", true, "isEquip", true));
            return o("backgroundUrl", file);
        });
        r.put("api/privilege.package.status", q -> {
            Store.User u = q.user("user_id");
            return o("isOpen", String.valueOf(u.vip()), "isCanReceive", String.valueOf(u.vip() && !q.store.things.containsKey(
                    "vipAward" + u.id + "/" + Store.startOfDay(System.currentTimeMillis()))), "totalGold", "100");
        });
        r.put("api/privilege.package.details", q -> {
            Store.User u = q.user("user_id");
            boolean can = u.vip() && !q.store.things.containsKey("vipAward" + u.id + "/" + Store.startOfDay(System.currentTimeMillis()));
            return o("isVip", String.valueOf(u.vip()), "isCanReceive", String.valueOf(can), "totalGold", "100", "todayGold", "100",
                    "goldPriceStr", "", "goldSku", "", "goldExpiredTime", u.vipUntil, "dressPriceStr", "", "dressSKu", "",
                    "dressExpiredTime", u.vipUntil, "list", new ArrayList<>());
        });
        // ----- room skins and locks -----
        r.put("api/chatroom.background.list", q -> {
            Store.Clan c = q.clan("clanId");
            List<Object> list = new ArrayList<>();
            for (Object[] s : Store.SKINS) {
                Long until = c.skins.get(s[0]);
                boolean own = until != null && until > System.currentTimeMillis();
                list.add(o("backgroundId", s[0], "name", s[1], "image", "skin/" + s[0] + ".png", "price", String.valueOf(s[2]),
                        "renewPrice", String.valueOf(s[2]), "day", String.valueOf(s[3]), "buy_type", own ? "renew" : "buy",
                        "expireTime", own ? String.valueOf(until) : "", "own", own, "use", s[0].equals(c.skin)));
            }
            return o("list", list);
        });
        r.put("api/chatroom.background.buy", q -> {
            Store.Clan c = q.clan("clanId");
            Store.User me = ClanApi.manager(q, c);
            Object[] s = Store.find(Store.SKINS, q.s("backgroundId"));
            if (s == null) {
                throw new Http.Fail("1201", "No such skin");
            }
            q.store.pay(me, "gold", -(Integer) s[2], "skin", "Room skin " + s[1], "202");
            long until = Math.max(System.currentTimeMillis(), c.skins.getOrDefault(s[0], 0L)) + (Integer) s[3] * Store.DAY;
            c.skins.put((String) s[0], until);
            return o("expireTime", String.valueOf(until));
        });
        r.put("api/chatroom.background.use", q -> {
            Store.Clan c = q.clan("clanId");
            ClanApi.manager(q, c);
            String id = q.s("backgroundId");
            Long until = c.skins.get(id);
            if (!id.isEmpty() && (until == null || until < System.currentTimeMillis())) {
                throw new Http.Fail("1203", "Buy this skin first");
            }
            c.skin = id;
            return o();
        });
        r.put("api/chatroom.lock.list", q -> {
            Store.Clan c = q.clan("clanId");
            List<Object> list = new ArrayList<>();
            for (Object[] l : Store.LOCKS) {
                list.add(o("lockId", l[0], "price", String.valueOf(l[2]), "day", String.valueOf(l[3])));
            }
            return o("expireTime", c.lockUntil > System.currentTimeMillis() ? String.valueOf(c.lockUntil) : "", "list", list);
        });
        r.put("api/chatroom.lock.buy", q -> {
            Store.Clan c = q.clan("clanId");
            Store.User me = ClanApi.manager(q, c);
            Object[] l = Store.find(Store.LOCKS, q.s("lockId"));
            if (l == null) {
                throw new Http.Fail("1201", "No such lock");
            }
            q.store.pay(me, "gold", -(Integer) l[2], "lock", "Room lock " + l[1]);
            c.lockUntil = Math.max(System.currentTimeMillis(), c.lockUntil) + (Integer) l[3] * Store.DAY;
            return o("expireTime", String.valueOf(c.lockUntil));
        });
        // ----- recharge: paid only through the billing stand-in, which answers unpaid -----
        r.put("api/bill.google.preorder", q -> {
            Store.User me = q.me();
            String id = q.store.nextId();
            q.store.things.put("order" + id, o("user", me.id, "sku", q.s("sum"), "paid", false));
            return o("_id", id, "istTourists", String.valueOf(me.guest));
        });
        // Credits a recharge only when the store reported it purchased (purchaseState 0), once per order.
        r.put("api/bill.google.check", q -> {
            Store.User me = q.me();
            Object[] product = Store.find(Store.CHARGES, q.s("product_id"));
            String order = "paid" + q.s("order_id", q.s("token"));
            if (product == null || !"0".equals(q.s("state")) || q.s("token").isEmpty() || q.store.things.containsKey(order)) {
                throw new Http.Fail("1501", "The payment was not completed");
            }
            boolean first = Views.firstRecharge(me);
            q.store.things.put(order, o("user", me.id, "sku", product[0]));
            q.store.pay(me, "gold", (Integer) product[1], "recharge", "Recharge " + product[0]);
            if (first) {
                for (Object[] g : Store.FIRST_RECHARGE_GIFTS) {
                    extend(me, (String) g[0], 7);
                }
            }
            return o("list", first ? firstRechargeGifts() : new ArrayList<>(), "balance", me.gold);
        });
        r.put("api/bill.recharge", q -> {
            q.me();
            List<Object> list = new ArrayList<>();
            for (Object[] c : Store.CHARGES) {
                list.add(o("chargeSku", c[0], "goldCoins", c[1], "gold", c[1], "diamond", 0, "realPrice", c[2], "originalPrice", c[2]));
            }
            return o("list", list);
        });
        r.put("api/bill.recharge.check", q -> {
            q.me();
            return o("paid", false);
        });
        r.put("api/bill.withdraw", q -> {
            q.me();
            throw new Http.Fail("1502", "Withdrawal is not available");
        });
        r.put("api/first.recharge.gift", q -> o("list", firstRechargeGifts()));
        r.put("api/first.recharge.gift.new", q -> {
            List<Object> list = new ArrayList<>();
            for (Object[] g : Store.FIRST_RECHARGE_GIFTS) {
                boolean car = Store.find(Store.VEHICLES, (String) g[0]) != null;
                list.add(o("goodId", g[0], "name", g[1], "desc", g[1], "image", (car ? "vehicle/" : "headwear/") + g[0] + ".png", "car", car));
            }
            List<Object> packs = new ArrayList<>();
            packs.add(o("list", list));
            return packs;
        });
        r.put("api/gift.special", q -> {
            q.me();
            return o("list", new ArrayList<>());
        });
    }

    /** Price times count from the sender, value credited to each receiver, logged for ranks. */
    static void sendGift(Http q, Store.User me, List<Store.User> to, String giftId, int num, String clanId) {
        Object[] g = Store.find(Store.GIFTS, giftId);
        if (g == null) {
            g = Store.find(FREE_GIFTS, giftId);
        }
        if (g == null) {
            throw new Http.Fail("1201", "No such gift");
        }
        String currency = ((Integer) g[3]) == 0 ? "gold" : "jewel";
        long each = (long) (Integer) g[2] * num;
        q.store.pay(me, currency, -each * to.size(), "gift", "Gift " + g[1] + " x" + num);
        Store.Clan clan = q.store.clans.get(clanId);
        long box = clan == null ? 0 : FunApi.giftsToday(q.store, clan);
        for (Store.User u : to) {
            q.store.pay(u, "jewel", each, "gift", "Gift " + g[1] + " x" + num + " from " + me.nick);
            Store.GiftEvent e = new Store.GiftEvent();
            e.from = me.id;
            e.to = u.id;
            e.clanId = clan == null ? null : clan.id;
            e.giftId = (String) g[0];
            e.num = num;
            e.value = each;
            e.currency = currency;
            q.store.giftLog.add(e);
            me.exp += each;
            if (clan != null) {
                clan.exp += each;
            }
        }
        if (clan != null) {
            FunApi.boxReached(q.store, clan, me, box);
        }
    }

    /** Buys goods (for oneself or as a present): charges the buyer, extends the receiver's ownership. */
    static long buy(Store store, Store.User buyer, Store.User owner, String id, int price, int days, String title, String failCode) {
        store.pay(buyer, "gold", -price, "store", title, failCode);
        return extend(owner, id, days);
    }

    static long extend(Store.User owner, String id, int days) {
        long until = Math.max(System.currentTimeMillis(), owner.goods.getOrDefault(id, 0L)) + days * Store.DAY;
        owner.goods.put(id, until);
        return until;
    }

    static Object[] good(String id) {
        Object[] g = Store.find(Store.GOODS, id);
        if (g == null) {
            throw new Http.Fail("1201", "No such item");
        }
        return g;
    }

    static Map<String, Object> good(Store.User me, Object[] g) {
        String id = (String) g[0];
        boolean owned = me != null && Views.owned(me, id);
        String img = g[2] + "/" + id + ".png";
        return o("good_id", id, "good_name", g[1], "type", "dress", "sub_type", g[2], "cover", img, "pay_method", "gold",
                "price_origin", String.valueOf(g[3]), "price_renew", String.valueOf(g[3]), "limit_type", "", "limit_value", "",
                "equipable", "true", "equip", me != null && id.equals(me.equipped.get(g[2])) && owned ? 1 : 0, "owned", owned,
                "duration", String.valueOf(g[4]), "is_new", false, "tag", "", "desc", g[1], "noble_sale", "", "noble_price", "",
                "expire_time", owned ? String.valueOf(me.goods.get(id)) : "", "headwearsNew", img, "headwearsSvga", "",
                "headwearWebp", img);
    }

    static final int MAGIC_EXP = 10;
    static final int MAGIC_LEVEL_EXP = 100;
    static final int MAGIC_MAX_LEVEL = 10;

    static int magicLevel(int exp) {
        return Math.min(MAGIC_MAX_LEVEL, 1 + exp / MAGIC_LEVEL_EXP);
    }

    static Map<String, Object> magic(Store.User me, Object[] m) {
        int exp = me == null ? 0 : me.magicExp.getOrDefault(m[0], 0);
        int level = magicLevel(exp);
        return o("_id", m[0], "name", m[1], "magic_level", level, "cover", "magic/" + m[0] + ".png", "num", 0,
                "cost", String.valueOf(m[2]), "successRate", (50 + 5 * level) + "%", "info", m[1],
                "level_up_info", "+" + MAGIC_EXP + " experience a use", "now_exp", String.valueOf(exp),
                "all_exp", String.valueOf(level * MAGIC_LEVEL_EXP), "level_exp", String.valueOf((level - 1) * MAGIC_LEVEL_EXP),
                "leve_up_exp", String.valueOf(level * MAGIC_LEVEL_EXP), "crit_rate", "0", "color", "#ffffff",
                "popdesc", m[1], "current_effect", (50 + 5 * level) + "%", "next_effect", (55 + 5 * level) + "%");
    }

    static List<Object> firstRechargeGifts() {
        List<Object> list = new ArrayList<>();
        for (Object[] g : Store.FIRST_RECHARGE_GIFTS) {
            String kind = Store.find(Store.VEHICLES, (String) g[0]) != null ? "vehicle/" : "headwear/";
            list.add(o("image", kind + g[0] + ".png", "desc", g[1] + " (7 days)"));
        }
        return list;
    }

    static Map<String, Object> noble(Store.User me, Object[] n) {
        boolean own = me != null && me.noble() && me.nobleId.equals(n[0]);
        List<Object> privileges = new ArrayList<>();
        for (Object[] lower : Store.NOBLES) { // the rank's own power and those of the ranks below it
            privileges.add("p" + lower[0]);
            if (lower == n) {
                break;
            }
        }
        return o("_id", n[0], "name", n[1], "icon_active", "noble/" + n[0] + ".png", "icon_inactive", "noble/" + n[0] + "_off.png",
                "active_price", String.valueOf(n[2]), "renew_price", String.valueOf(n[3]), "price", String.valueOf(own ? n[3] : n[2]),
                "buy_type", own ? "renew" : "buy", "noble_value", String.valueOf(n[2]), "privileges", privileges);
    }

    static Store.User holder(Store store, String num) {
        for (Store.User u : store.users.values()) {
            if (num.equals(u.specialNum) && u.specialNumUntil > System.currentTimeMillis()) {
                return u;
            }
        }
        return null;
    }

    /** The user's special ID as the renew dialog reads it: its price and the days a renewal adds. */
    static Map<String, Object> mine(Store.User me, Object[] n) {
        return o("specialNum", me.specialNum, "price", String.valueOf(n == null ? 0 : n[1]),
                "expireTime", String.valueOf(me.specialNumUntil), "day", "30");
    }

    private static Object specialNums(Http q, String text, String type, String range) {
        Store.User me = q.meOrNull();
        long low = 0;
        long high = Long.MAX_VALUE;
        if (range != null && range.contains(",")) {
            String[] p = range.split(",", -1);
            low = p[0].matches("[0-9]+") ? Long.parseLong(p[0]) : 0;
            high = p.length > 1 && p[1].matches("[0-9]+") ? Long.parseLong(p[1]) : Long.MAX_VALUE;
        }
        List<Object> list = new ArrayList<>();
        for (Object[] n : Store.SPECIAL_NUMS) {
            int price = (Integer) n[1];
            if ((text != null && !text.isEmpty() && !((String) n[0]).contains(text)) || (type != null && !type.isEmpty() && !type.equals(n[2]))
                    || price < low || price > high) {
                continue;
            }
            Store.User holder = holder(q.store, (String) n[0]);
            list.add(o("specialNum", n[0], "price", String.valueOf(price), "day", "30", "highlight", "", "activity", "",
                    "sold", holder != null));
        }
        Map<String, Object> m = o("list", Http.page(list, q.page(0)));
        if (me != null && !me.specialNum.isEmpty()) {
            m.put("mine", mine(me, Store.find(Store.SPECIAL_NUMS, me.specialNum)));
        }
        return m;
    }
}
