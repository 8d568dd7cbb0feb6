// In-memory state of the stand-in backend (see StandInServer): users and their tokens, SMS codes,
// the position list, uploaded avatars and received stats events. Every method locks the store;
// StandInServer also holds that lock while a request handler runs, so compound steps are atomic.
package stubs.server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class Store {

    /** A user as the stand-in keeps it. Accessors of StandInServer hand out copies. */
    public static final class User {
        public long id;
        public String phone;              // null until a phone is logged in with or bound
        public String name = "";
        public String avatar = "";
        public int gender = 3;            // 1 male, 2 female, 3 unknown
        public long birthday;             // 0 = not set
        public int positionCode;          // 0 = not set
        public String positionName = "";
        public int role;                  // roleUp; 0 = no role chosen yet
        public int grade;
        public boolean trial;             // created by have_a_try and not yet tied to a phone or third party
        public List<String> tokens = new ArrayList<>();
        public List<String> thirdPartyIds = new ArrayList<>(); // "provider:union:<id>" / "provider:open:<id>"

        User copy() {
            User u = new User();
            u.id = id; u.phone = phone; u.name = name; u.avatar = avatar; u.gender = gender;
            u.birthday = birthday; u.positionCode = positionCode; u.positionName = positionName;
            u.role = role; u.grade = grade; u.trial = trial;
            u.tokens = new ArrayList<>(tokens);
            u.thirdPartyIds = new ArrayList<>(thirdPartyIds);
            return u;
        }

        @Override
        public String toString() {
            return "User{id=" + id + ", phone=" + phone + ", name=" + name + ", gender=" + gender
                    + ", birthday=" + birthday + ", position=" + positionCode + "/" + positionName
                    + ", role=" + role + ", grade=" + grade + ", trial=" + trial + "}";
        }
    }

    /** One entry of get_position_list, field names as the app's Position model. */
    public static final class Position {
        public final int positionCode;
        public final String name;
        public final String displayName;

        public Position(int positionCode, String name, String displayName) {
            this.positionCode = positionCode;
            this.name = name;
            this.displayName = displayName;
        }
    }

    /** An uploaded avatar image. */
    record Image(String contentType, byte[] bytes) {}

    private final SecureRandom random = new SecureRandom();
    private long nextUserId = 100001;
    private long nextImageId = 1;
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Long> userIdByToken = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<Integer, Position> positions = new LinkedHashMap<>();
    private final Map<String, Image> images = new HashMap<>();
    private final List<Map<String, List<String>>> eventBatches = new ArrayList<>();

    Store() {
        for (Position p : List.of(
                new Position(1101, "Northtown", "Northtown, North Region"),
                new Position(1102, "Lakeside", "Lakeside, North Region"),
                new Position(2101, "Southport", "Southport, South Region"),
                new Position(2102, "Hillview", "Hillview, South Region"),
                new Position(3101, "Eastfield", "Eastfield, East Region"),
                new Position(4101, "Westbrook", "Westbrook, West Region"))) {
            positions.put(p.positionCode, p);
        }
    }

    // ---- SMS codes: one pending random 6-digit code per phone ----

    synchronized String issueSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        return code;
    }

    synchronized String smsCode(String phone) { return smsCodes.get(phone); }

    /** True when code is the pending code of phone; the code is then used up. */
    synchronized boolean consumeSmsCode(String phone, String code) {
        return code.equals(smsCodes.get(phone)) && smsCodes.remove(phone) != null;
    }

    // ---- users and tokens (every login issues a new token; earlier ones stay valid) ----

    synchronized User newUser() {
        User u = new User();
        u.id = nextUserId++;
        users.put(u.id, u);
        return u;
    }

    synchronized String issueToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        u.tokens.add(token);
        userIdByToken.put(token, u.id);
        return token;
    }

    synchronized User user(long id) { return users.get(id); }

    synchronized User userByToken(String token) {
        Long id = token == null ? null : userIdByToken.get(token);
        return id == null ? null : users.get(id);
    }

    synchronized User userByPhone(String phone) {
        return users.values().stream().filter(u -> phone != null && phone.equals(u.phone)).findFirst().orElse(null);
    }

    synchronized User userByThirdPartyId(String key) {
        return users.values().stream().filter(u -> u.thirdPartyIds.contains(key)).findFirst().orElse(null);
    }

    synchronized List<User> users() { return users.values().stream().map(User::copy).toList(); }

    // ---- positions, avatars ----

    synchronized Position position(int code) { return positions.get(code); }

    synchronized List<Position> positions() { return new ArrayList<>(positions.values()); }

    synchronized String putImage(String contentType, byte[] bytes) {
        String id = String.valueOf(nextImageId++);
        images.put(id, new Image(contentType, bytes));
        return id;
    }

    synchronized Image image(String id) { return images.get(id); }

    // ---- stats events ----

    synchronized void addEvents(Map<String, List<String>> batch) { eventBatches.add(batch); }

    synchronized List<Map<String, List<String>>> eventBatches() {
        List<Map<String, List<String>>> copy = new ArrayList<>();
        for (Map<String, List<String>> batch : eventBatches) {
            Map<String, List<String>> m = new LinkedHashMap<>();
            batch.forEach((k, v) -> m.put(k, new ArrayList<>(v)));
            copy.add(m);
        }
        return copy;
    }

    synchronized List<String> events() {
        List<String> all = new ArrayList<>();
        for (Map<String, List<String>> batch : eventBatches) batch.values().forEach(all::addAll);
        return all;
    }
}
