/*
 * Stand-in for the field-support backend that the app calls (the real one cannot be had here):
 * the state and the answers. State lives in memory, loaded once from the seed file; every answer
 * is computed from the request and that state. BackendServer carries it over HTTP.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.stream.Collectors;

final class Backend {

    // ---- the seed file's shape (Gson fills these; the fields marked transient are run-time state)

    static final class Seed {
        List<Client> clients; List<User> users; List<BaseLocation> baseLocations; List<Account> accounts;
        List<Named> vehicleTypes, ownerTypes, actionTypes, jobTypes, jobStatuses;
        List<Device> devices; List<Sim> simCards; List<Vehicle> vehicles; List<Job> jobs;
        List<Category> expenseCategories; List<Expense> expenses;
    }
    static final class Client { String name, password; }
    static final class User {
        long id, accountId, accountLocationId, baseLocationId; String userName, password, firstName, lastName, email, mobileNo;
        boolean access; List<Long> accounts = new ArrayList<>();
        String fullName() { return firstName + " " + lastName; }
    }
    static final class BaseLocation { long id; String name; double latitude, longitude; }
    static final class Account { long id; String name, code; List<Named> locations = new ArrayList<>(); }
    static final class Named { long id; String name, code, image; long franchiseTypeId; }
    static final class Device { long id, accountId; Long holderUserId; String imei, stock; Report report; }
    static final class Report {
        boolean gatewayConnected, ignition, powerCable, gpsSignal; long minutesAgo, odometer, speed, fuel; double latitude, longitude;
    }
    static final class Sim { long id, accountId, deviceId; String mobileNumber; }
    static final class Vehicle { long id, accountId, locationId, vehicleTypeId, ownerTypeId, deviceId; String number; }
    static final class Job {
        long id, userId, accountId, typeId, statusId; int dayOffset; String code, location, description, startedAt, completedAt;
        double latitude, longitude; List<Long> vehicles = new ArrayList<>();
        transient LocalDate day; transient LocalDateTime startedOn, completedOn; transient Double startLatitude, startLongitude;
    }
    static final class Category { long id; String name; boolean hotel; List<Named> types = new ArrayList<>(); }
    static final class Expense {
        long userId, expenseFor, categoryId, typeId, amount; Long approved, jobId; int monthDay; String description, hotelName;
        transient long id; transient LocalDate date, approvedDate; transient LocalDateTime filedAt;
        transient String stayOn, imageName, imageExtension, imageSize; transient int imageLength;
    }

    /** A vehicle's device and SIM as fitted on a job (vehicleDeviceList). */
    static final class Fitting {
        long id, jobId, vehicleId, deviceId, simId, actionTypeId; String remarks; LocalDateTime on; JsonArray images;
    }
    static final class LoginEntry { long id, userId; LocalDateTime in, out; }
    static final class SignIn { LocalDateTime at; double latitude, longitude; boolean fromBase; }

    /** A failed request: becomes an envelope with this statusCode and message. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        Fail(int code, String message) { super(message, null, false, false); this.code = code; }
    }

    static final String NOT_FOUND = "Record not found.";
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter US_DATE = DateTimeFormatter.ofPattern("MM/dd/yyyy");

    final LocalDate startDay = LocalDate.now();
    private final SecureRandom random = new SecureRandom();
    private final Seed s;
    private final Map<String, Long> tokens = new HashMap<>();          // token -> user id bound at login, 0 before
    private final Map<Long, Integer> otps = new HashMap<>();           // user id -> pending one-time code
    private final Map<Long, Map<LocalDate, SignIn>> signIns = new HashMap<>();
    private final List<LoginEntry> logins = new ArrayList<>();
    private final List<Fitting> fittings = new ArrayList<>();
    private long nextId = 100000;                                        // ids of what the stand-in creates

    Backend(String seedJson) {
        s = new Gson().fromJson(seedJson, Seed.class);
        for (Job j : s.jobs) {
            j.day = startDay.plusDays(j.dayOffset);
            if (j.startedAt != null) j.startedOn = j.day.atTime(LocalTime.parse(j.startedAt));
            if (j.completedAt != null) j.completedOn = j.day.atTime(LocalTime.parse(j.completedAt));
            for (long vid : j.vehicles) {
                Vehicle v = vehicle(vid);
                Sim sim = simIn(v.deviceId);
                fit(j.id, v, v.deviceId, sim == null ? 0 : sim.id, 1, "", j.startedOn != null ? j.startedOn : j.day.atStartOfDay(), new JsonArray());
            }
        }
        for (Expense e : s.expenses) {
            e.id = ++nextId;
            e.date = startDay.withDayOfMonth(Math.min(e.monthDay, startDay.getDayOfMonth()));
            e.filedAt = e.date.atTime(18, 0);
            if (e.approved != null) e.approvedDate = e.date;
        }
    }

    /** Endpoints that the app calls before anyone has logged in: no bearer token needed. */
    static boolean isOpen(String endpoint) {
        return Arrays.asList("tokenRequest", "getLocation", "registration", "getOTP", "getOTPVerification", "changePassword")
                .contains(endpoint);
    }

    static final List<String> POSTS = Arrays.asList("tokenRequest", "loginRequest", "checkInRequest", "expenseDetails", "jobIdList",
            "changePassword", "expenseDataDetails", "submitExpense", "newJobSubmitRequest", "replaceDeviceSubmitRequest",
            "scheduledJobList", "scheduledCompleteList", "processJob", "registration");
    static final List<String> GETS = Arrays.asList("logout", "deviceAccountNameList", "jobVehicleTypeList", "jobGetVehicleList",
            "jobNewDeviceList", "jobGetDevicesByVehicleId", "jobNewSimCardList", "jobNewUnmappedSimCardList", "jobOwnerTypeList",
            "expenseCategoryList", "expenseDescription", "expenseTypesList", "getOTP", "getOTPVerification", "InventoryDeviceList",
            "getActionTypes", "getLocation", "deviceByAccountId", "getDeviceDetails", "vehicleDeviceList");

    /** Whether a bearer token was issued by tokenRequest. */
    synchronized boolean knownToken(String token) { return token != null && tokens.containsKey(token); }

    /** Answers one call; r is the JSON body (POST) or the query (GET). Returns the envelope. */
    synchronized Map<String, Object> handle(String endpoint, Req r, String token) {
        try {
            switch (endpoint) {
                case "tokenRequest": return token(r);
                case "loginRequest": return login(r, token);
                case "checkInRequest": return checkIn(r);
                case "logout": return logout(r);
                case "scheduledJobList": return jobList(r, false);
                case "scheduledCompleteList": return jobList(r, true);
                case "processJob": return processJob(r);
                case "vehicleDeviceList": return vehicleDeviceList(r);
                case "deviceAccountNameList": return accounts(token);
                case "jobVehicleTypeList": return ok("OK", list(s.vehicleTypes, t -> obj("id", t.id, "name", t.name, "vehicleTypeImage", t.image)));
                case "jobOwnerTypeList": return ok("OK", list(s.ownerTypes, t -> obj("id", t.id, "name", t.name, "franchiseTypeId", t.franchiseTypeId)));
                case "getActionTypes": return ok("OK", list(s.actionTypes, t -> obj("id", t.id, "name", t.name)));
                case "jobNewDeviceList": return freeDevices(r);
                case "jobNewSimCardList": return simInDevice(r);
                case "jobNewUnmappedSimCardList": return freeSims(r);
                case "jobGetVehicleList": return vehicles(r);
                case "jobGetDevicesByVehicleId": return deviceOfVehicle(r);
                case "newJobSubmitRequest": return newJob(r);
                case "replaceDeviceSubmitRequest": return replaceDevice(r);
                case "deviceByAccountId": return devicesOfAccount(r);
                case "getDeviceDetails": return deviceDetails(r);
                case "InventoryDeviceList": return inventory(r);
                case "getLocation": return ok("OK", list(s.baseLocations, b -> obj("id", b.id, "name", b.name)));
                case "registration": return register(r);
                case "getOTP": return getOtp(r);
                case "getOTPVerification": return verifyOtp(r);
                case "changePassword": return changePassword(r);
                case "jobIdList": return jobIdList(r);
                case "expenseCategoryList": return ok("OK", list(s.expenseCategories, c -> obj("id", c.id, "name", c.name)));
                case "expenseTypesList": return expenseTypes(r);
                case "submitExpense": return submitExpense(r);
                case "expenseDetails": return expenseMonth(r);
                case "expenseDataDetails": return expenseDay(r);
                case "expenseDescription": return expenseDescription(r);
                default: throw new Fail(404, "Unknown endpoint: " + endpoint);
            }
        } catch (Fail f) {
            return envelope(f.code, f.getMessage(), null);
        }
    }

    // ---- log in, check in, log out

    private Map<String, Object> token(Req r) {
        String name = r.str("UserName"), password = r.str("Password");
        boolean known = s.clients.stream().anyMatch(c -> c.name.equals(name) && c.password.equals(password));
        if (!known) throw new Fail(401, "Invalid client name or password.");
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        String token = java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        tokens.put(token, 0L);
        Map<String, Object> e = ok("Token generated.", null);
        e.put("token", token);
        return e;
    }

    private Map<String, Object> login(Req r, String token) {
        String name = r.str("UserName"), password = r.str("Password");
        User u = s.users.stream().filter(x -> x.userName.equalsIgnoreCase(name == null ? "" : name.trim())).findFirst().orElse(null);
        if (u == null || !u.password.equals(password)) throw new Fail(401, "Invalid user name or password.");
        LoginEntry entry = new LoginEntry();
        entry.id = ++nextId; entry.userId = u.id; entry.in = dateTimeOr(r.str("DateTime"), LocalDateTime.now());
        logins.add(entry);
        tokens.put(token, u.id);
        Account account = account(u.accountId);
        Named location = account.locations.stream().filter(l -> l.id == u.accountLocationId).findFirst().orElse(null);
        BaseLocation base = baseLocation(u.baseLocationId);
        boolean signedIn = signIns.getOrDefault(u.id, Map.of()).containsKey(entry.in.toLocalDate());
        Map<String, Object> e = ok("Login successful.", userSummary(u, signedIn));
        e.put("userContext", obj("userId", u.id, "accountId", u.accountId, "accountName", account.name, "firstName", u.firstName,
                "lastName", u.lastName, "fullName", u.fullName(), "mobileNo", u.mobileNo, "email", u.email,
                "userStatus", u.access ? "Active" : "Inactive", "loginHistoryId", entry.id));
        e.put("userDefaultLocations", List.of(obj("accountId", account.id, "accountName", account.name,
                "locationId", location == null ? null : location.id, "locationName", location == null ? null : location.name,
                "locationCode", location == null ? null : location.code)));
        e.put("isSignedIn", signedIn);
        e.put("baseLocationLatitude", base.latitude);
        e.put("baseLocationLongitude", base.longitude);
        e.put("baseLocationId", base.id);
        e.put("baseLocationName", base.name);
        e.put("access", u.access);
        return e;
    }

    private Map<String, Object> userSummary(User u, boolean signedIn) {
        BaseLocation base = baseLocation(u.baseLocationId);
        return obj("userId", u.id, "firstName", u.firstName, "lastName", u.lastName, "fullName", u.fullName(),
                "baseLocationId", base.id, "baseLocationLatitude", base.latitude, "baseLocationLongitude", base.longitude,
                "isSignedIn", signedIn);
    }

    private Map<String, Object> checkIn(Req r) {
        User u = user(r.needLong("UserId"));
        LocalDateTime at = dateTime(r.need("DateTime"), "DateTime");
        Map<LocalDate, SignIn> days = signIns.computeIfAbsent(u.id, k -> new HashMap<>());
        SignIn earlier = days.get(at.toLocalDate());
        if (earlier != null)
            return ok("Already signed in for the day at " + earlier.at.toLocalTime() + ".", userSummary(u, true));
        SignIn in = new SignIn();
        in.at = at; in.fromBase = Boolean.TRUE.equals(r.bool("SignInFromBaseLocation"));
        in.latitude = orZero(r.dbl("Latitude")); in.longitude = orZero(r.dbl("Longitude"));
        days.put(at.toLocalDate(), in);
        return ok("Signed in successfully.", userSummary(u, true));
    }

    private Map<String, Object> logout(Req r) {
        long userId = r.needLong("userId"), historyId = r.needLong("loginHistoryId");
        LoginEntry entry = logins.stream().filter(l -> l.id == historyId && l.userId == userId).findFirst()
                .orElseThrow(() -> new Fail(404, "Login session not found."));
        if (entry.out != null) throw new Fail(409, "This session was already logged out.");
        entry.out = LocalDateTime.now();
        return ok("OK.", null);
    }

    // ---- jobs

    private Map<String, Object> jobList(Req r, boolean completed) {
        long userId = r.needLong("UserId");
        LocalDate day = day(r.need("DateTime"), "DateTime");
        List<Map<String, Object>> rows = s.jobs.stream()
                .filter(j -> j.userId == userId && (completed ? j.statusId == 5 && j.completedOn.toLocalDate().equals(day) : j.day.equals(day)))
                .sorted(Comparator.comparingLong(j -> j.id)).map(this::jobRow).collect(Collectors.toList());
        return rows.isEmpty() ? fail(404, NOT_FOUND) : ok("OK", rows);
    }

    private Map<String, Object> jobRow(Job j) {
        return obj("id", j.id, "code", j.code, "accountId", j.accountId, "accountName", account(j.accountId).name,
                "jobTypeId", j.typeId, "jobTypeName", named(s.jobTypes, j.typeId).name, "location", j.location,
                "locationLat", j.latitude, "locationLong", j.longitude, "description", j.description,
                "statusId", j.statusId, "statusName", named(s.jobStatuses, j.statusId).name,
                "startedOn", j.startedOn == null ? null : DATE_TIME.format(j.startedOn),
                "completedOn", j.completedOn == null ? null : DATE_TIME.format(j.completedOn));
    }

    private Map<String, Object> processJob(Req r) {
        long userId = r.needLong("UserId"), jobId = r.needLong("JobId"), to = r.needLong("JobStatusId");
        Job j = s.jobs.stream().filter(x -> x.id == jobId).findFirst().orElseThrow(() -> new Fail(404, "Job not found."));
        if (j.userId != userId) throw new Fail(403, "Job is not assigned to this user.");
        if (to < 3 || to > 5) throw new Fail(400, "Unknown job status " + to + ".");
        if (j.statusId != to - 1)
            throw new Fail(409, "Job " + j.code + " is " + named(s.jobStatuses, j.statusId).name + "; it cannot be "
                    + named(s.jobStatuses, to).name.toLowerCase() + ".");
        LocalDateTime at = dateTimeOr(r.str("DateTime"), LocalDateTime.now());
        j.statusId = to;
        if (to == 4) { j.startedOn = at; j.startLatitude = r.dbl("Latitude"); j.startLongitude = r.dbl("Longitude"); }
        if (to == 5) j.completedOn = at;
        return ok(to == 3 ? "Job accepted successfully" : to == 4 ? "Job started successfully" : "Job completed successfully", null);
    }

    private Map<String, Object> vehicleDeviceList(Req r) {
        long jobId = r.needLong("jobId");
        List<Map<String, Object>> rows = fittings.stream().filter(f -> f.jobId == jobId).map(f -> {
            Device d = device(f.deviceId); Sim sim = f.simId == 0 ? null : sim(f.simId);
            return obj("id", f.id, "jobId", f.jobId, "vehicleId", f.vehicleId, "number", vehicle(f.vehicleId).number,
                    "deviceId", f.deviceId, "deviceName", d.imei, "simCardId", f.simId, "mobileNumber", sim == null ? "" : sim.mobileNumber);
        }).collect(Collectors.toList());
        return rows.isEmpty() ? fail(404, NOT_FOUND) : ok("OK", rows);
    }

    // ---- accounts, vehicles, devices, SIM cards

    /** The accounts the token's technician serves; a token not bound by a login sees every served account. */
    private Map<String, Object> accounts(String token) {
        long userId = tokens.getOrDefault(token, 0L);
        List<Long> ids = userId != 0 ? user(userId).accounts
                : s.users.stream().flatMap(u -> u.accounts.stream()).distinct().sorted().collect(Collectors.toList());
        List<Map<String, Object>> rows = ids.stream().map(this::account).map(a -> obj("id", a.id, "accountName", a.name,
                "accountCode", a.code, "locationId", a.locations.isEmpty() ? null : a.locations.get(0).id)).collect(Collectors.toList());
        return rows.isEmpty() ? fail(404, NOT_FOUND) : ok("OK", rows);
    }

    private Map<String, Object> freeDevices(Req r) {
        long accountId = r.needLong("accountId");
        List<Map<String, Object>> rows = s.devices.stream().filter(d -> d.accountId == accountId && vehicleWith(d.id) == null)
                .map(d -> { Sim sim = simIn(d.id);
                    return obj("id", d.id, "deviceImei", d.imei, "name", d.imei, "accountId", d.accountId,
                            "mobileNo", sim == null ? null : sim.mobileNumber, "enable", true, "isMapped", false); })
                .collect(Collectors.toList());
        return rows.isEmpty() ? fail(404, NOT_FOUND) : ok("OK", rows);
    }

    private Map<String, Object> simInDevice(Req r) {
        long deviceId = r.needLong("deviceId");
        List<Map<String, Object>> rows = s.simCards.stream()
                .filter(x -> deviceId != 0 && x.deviceId == deviceId)
                .map(x -> obj("id", x.id, "mobileNumber", x.mobileNumber, "deviceId", x.deviceId)).collect(Collectors.toList());
        return rows.isEmpty() ? fail(404, NOT_FOUND) : ok("OK", rows);
    }

    private Map<String, Object> freeSims(Req r) {
        long accountId = r.needLong("accountId");
        List<Map<String, Object>> rows = s.simCards.stream().filter(x -> x.accountId == accountId && x.deviceId == 0)
                .map(x -> obj("id", x.id, "mobileNumber", x.mobileNumber, "deviceId", 0)).collect(Collectors.toList());
        return rows.isEmpty() ? fail(404, NOT_FOUND) : ok("OK", rows);
    }

    private Map<String, Object> vehicles(Req r) {
        long accountId = r.needLong("accountId"), locationId = r.needLong("locationId");
        List<Map<String, Object>> rows = s.vehicles.stream().filter(v -> v.accountId == accountId && v.locationId == locationId)
                .map(v -> obj("id", v.id, "number", v.number, "oldDeviceId", v.deviceId)).collect(Collectors.toList());
        return rows.isEmpty() ? fail(404, NOT_FOUND) : ok("OK", rows);
    }

    private Map<String, Object> deviceOfVehicle(Req r) {
        Vehicle v = s.vehicles.stream().filter(x -> x.id == r.needLong("vehicleId")).findFirst()
                .orElseThrow(() -> new Fail(404, "Vehicle not found."));
        if (v.deviceId == 0) return fail(404, NOT_FOUND);
        Device d = device(v.deviceId); Sim sim = simIn(d.id);
        return ok("OK", List.of(obj("id", d.id, "deviceImei", d.imei, "name", d.imei, "accountId", d.accountId,
                "mobileNo", sim == null ? "" : sim.mobileNumber, "enable", true)));
    }

    private Map<String, Object> newJob(Req r) {
        Job job = job(r.needLong("JobId"));
        long accountId = r.lng("AccountId") != null ? r.lng("AccountId") : job.accountId;
        if (accountId != job.accountId) throw new Fail(400, "Job " + job.code + " belongs to another account.");
        Account account = account(accountId);
        String number = normalize(r.str("VehicleNo"));
        if (number.isEmpty()) throw new Fail(400, "Vehicle number is required.");
        if (s.vehicles.stream().anyMatch(v -> normalize(v.number).equals(number)))
            throw new Fail(409, "Vehicle " + number + " already exists.");
        long typeId = r.needLong("VehicleTypeId");
        named(s.vehicleTypes, typeId);
        long actionTypeId = r.needLong("ActionTypeId");
        named(s.actionTypes, actionTypeId);
        Device d = accountDevice(r.needLong("DeviceId"), accountId);
        if (vehicleWith(d.id) != null) throw new Fail(409, "Device is yet mapped with another vehicle.");
        Sim sim = accountSim(r, accountId);
        if (sim.deviceId != 0 && sim.deviceId != d.id) throw new Fail(409, "SIM card " + sim.mobileNumber + " is in another device.");
        Long locationId = r.lng("LocationId");
        Vehicle v = new Vehicle();
        v.id = ++nextId; v.number = number; v.accountId = accountId; v.vehicleTypeId = typeId; v.deviceId = d.id;
        v.locationId = locationId != null && account.locations.stream().anyMatch(l -> l.id == locationId) ? locationId
                : account.locations.get(0).id;
        s.vehicles.add(v);
        putSim(sim, d.id);
        fit(job.id, v, d.id, sim.id, actionTypeId, r.str("Remarks"), dateTimeOr(r.str("FromDate"), LocalDateTime.now()), r.array("resourceImages"));
        return ok("Vehicle " + number + " added with device " + d.imei + " and SIM " + sim.mobileNumber + ".", null);
    }

    private Map<String, Object> replaceDevice(Req r) {
        Job job = job(r.needLong("JobId"));
        long accountId = r.lng("AccountId") != null ? r.lng("AccountId") : job.accountId;
        Long vid = r.lng("Id");
        String number = normalize(r.str("VehicleNo"));
        Vehicle v = s.vehicles.stream().filter(x -> x.accountId == accountId
                && (vid != null && vid != 0 ? x.id == vid : normalize(x.number).equals(number))).findFirst()
                .orElseThrow(() -> new Fail(404, "Vehicle not found for this account."));
        long actionTypeId = r.needLong("ActionTypeId");
        named(s.actionTypes, actionTypeId);
        Device d = accountDevice(r.needLong("DeviceId"), accountId);
        Vehicle holder = vehicleWith(d.id);
        if (holder != null && holder != v) return ok("Device is yet mapped with another vehicle.", null);
        Sim sim = accountSim(r, accountId);
        if (sim.deviceId != 0 && sim.deviceId != d.id && sim.deviceId != v.deviceId)
            throw new Fail(409, "SIM card " + sim.mobileNumber + " is in another device.");
        long oldDevice = v.deviceId;
        v.deviceId = d.id;
        if (oldDevice != 0 && oldDevice != d.id) { Sim old = simIn(oldDevice); if (old != null && old != sim) old.deviceId = 0; }
        putSim(sim, d.id);
        fit(job.id, v, d.id, sim.id, actionTypeId, r.str("Remarks"), dateTimeOr(r.str("FromDate"), LocalDateTime.now()), r.array("resourceImages"));
        return ok("Device replaced successfully: " + v.number + " now has device " + d.imei + " and SIM " + sim.mobileNumber + ".", null);
    }

    /** Puts the SIM in the device; any other SIM in that device comes out. */
    private void putSim(Sim sim, long deviceId) {
        for (Sim x : s.simCards) if (x.deviceId == deviceId && x != sim) x.deviceId = 0;
        sim.deviceId = deviceId;
    }

    private void fit(long jobId, Vehicle v, long deviceId, long simId, long actionTypeId, String remarks, LocalDateTime on, JsonArray images) {
        Fitting f = new Fitting();
        f.id = ++nextId; f.jobId = jobId; f.vehicleId = v.id; f.deviceId = deviceId; f.simId = simId; f.actionTypeId = actionTypeId;
        f.remarks = remarks; f.on = on; f.images = images;
        fittings.add(f);
    }

    private Map<String, Object> devicesOfAccount(Req r) {
        long accountId = r.needLong("accountId");
        List<Map<String, Object>> rows = s.devices.stream().filter(d -> d.accountId == accountId)
                .map(d -> obj("id", d.id, "name", d.imei)).collect(Collectors.toList());
        return rows.isEmpty() ? fail(404, NOT_FOUND) : ok("OK", rows);
    }

    private Map<String, Object> deviceDetails(Req r) {
        long deviceId = r.needLong("deviceId");
        Device d = s.devices.stream().filter(x -> x.id == deviceId).findFirst().orElseThrow(() -> new Fail(404, "Device not found."));
        Report p = d.report;
        if (p == null) throw new Fail(404, "No report received from device " + d.imei + ".");
        Vehicle v = vehicleWith(d.id);
        return ok("OK", obj("deviceVehicleDetails", obj(
                "isGatewayConnected", p.gatewayConnected, "vehicleNo", v == null ? "" : v.number,
                "gpsDateTime", DATE_TIME.format(LocalDateTime.now().minusMinutes(p.minutesAgo).withNano(0)),
                "odometer", p.odometer, "speed", p.speed, "fuelUnit", p.fuel, "ignitionStatus", p.ignition,
                "powerCableStatus", p.powerCable, "gpsSignalAvailable", p.gpsSignal, "latitude", p.latitude, "longitude", p.longitude)));
    }

    private Map<String, Object> inventory(Req r) {
        long userId = r.needLong("userId");
        List<Map<String, Object>> rows = s.devices.stream().filter(d -> d.holderUserId != null && d.holderUserId == userId).map(d -> {
            Sim sim = simIn(d.id);
            return obj("id", d.id, "deviceImei", d.imei, "name", account(d.accountId).name, "mobileNo", sim == null ? "" : sim.mobileNumber,
                    "accountId", d.accountId, "type", d.stock, "isMapped", vehicleWith(d.id) != null, "enable", true);
        }).collect(Collectors.toList());
        return rows.isEmpty() ? fail(404, NOT_FOUND) : ok("OK", rows);
    }

    // ---- registration and forgotten password

    private Map<String, Object> register(Req r) {
        String userName = r.str("UserName") == null ? "" : r.str("UserName").trim();
        String password = r.str("Password"), mobile = digits(r.str("MobileNo"));
        if (userName.isEmpty() || password == null || password.isEmpty()) throw new Fail(400, "User name and password are required.");
        if (s.users.stream().anyMatch(u -> u.userName.equalsIgnoreCase(userName)))
            throw new Fail(409, "User name " + userName + " already exists!");
        if (mobile.length() < 10) throw new Fail(400, "A 10-digit mobile number is required.");
        if (s.users.stream().anyMatch(u -> digits(u.mobileNo).equals(mobile)))
            throw new Fail(409, "Mobile number " + mobile + " already exists!");
        Account account = account(r.needLong("AccountId"));
        long locationId = r.needLong("AccountLocationId");
        if (account.locations.stream().noneMatch(l -> l.id == locationId)) throw new Fail(404, "Account location not found.");
        BaseLocation base = baseLocation(r.needLong("BaseLocationId"));
        User u = new User();
        u.id = ++nextId; u.userName = userName; u.password = password; u.firstName = r.str("FirstName"); u.lastName = r.str("LastName");
        u.email = r.str("Email"); u.mobileNo = mobile; u.access = true; u.accountId = account.id; u.accountLocationId = locationId;
        u.baseLocationId = base.id;
        s.users.add(u);
        return ok("User " + userName + " registered successfully.", u.id);
    }

    private Map<String, Object> getOtp(Req r) {
        String mobile = digits(r.need("mobileNo"));
        User u = s.users.stream().filter(x -> mobile.length() >= 10 && digits(x.mobileNo).endsWith(mobile.substring(mobile.length() - 10)))
                .findFirst().orElseThrow(() -> new Fail(404, "Mobile number is not registered."));
        int otp = 100000 + random.nextInt(900000);
        otps.put(u.id, otp);
        System.out.println("OTP for " + u.mobileNo + ": " + otp);
        System.out.flush();
        return ok("OTP sent to your registered mobile number.", u.id);
    }

    private Map<String, Object> verifyOtp(Req r) {
        long userId = r.needLong("userId"), otp = r.needLong("otp");
        Integer expected = otps.get(userId);
        if (expected == null || expected != otp) throw new Fail(400, "Invalid OTP.");
        otps.remove(userId);
        return ok("OTP verified successfully.", userId);
    }

    private Map<String, Object> changePassword(Req r) {
        User u = user(r.needLong("UserId"));
        String password = r.str("Password");
        if (password == null || password.isEmpty()) throw new Fail(400, "Password is required.");
        u.password = password;
        return ok("Password changed successfully.", u.id);
    }

    // ---- expenses

    private Map<String, Object> jobIdList(Req r) {
        long userId = r.needLong("UserId");
        LocalDate day = day(r.need("DateTime"), "DateTime");
        List<Map<String, Object>> rows = s.jobs.stream().filter(j -> j.userId == userId && j.day.equals(day))
                .sorted(Comparator.comparingLong(j -> j.id)).map(j -> obj("id", j.id, "name", j.code)).collect(Collectors.toList());
        return rows.isEmpty() ? fail(404, NOT_FOUND) : ok("OK", rows);
    }

    private Map<String, Object> expenseTypes(Req r) {
        Category c = category(r.needLong("expenseCategoryId"));
        return c.types.isEmpty() ? fail(404, NOT_FOUND) : ok("OK", list(c.types, t -> obj("id", t.id, "name", t.name)));
    }

    private Map<String, Object> submitExpense(Req r) {
        // The user the body names: "UserId" first, then any key spelled like it that holds a known user.
        Long named = r.lng("UserId");
        User u = user(named != null && isUser(named) ? named
                : r.longsLike("UserId").stream().filter(this::isUser).findFirst().orElseThrow(() -> new Fail(404, "User not found.")));
        Category c = category(r.needLong("ExpenseCategoryId", "CategoryId"));
        long typeId = orZero(r.lng("ExpenseTypeId", "TypeId"));
        if (!c.hotel && c.types.stream().noneMatch(t -> t.id == typeId)) throw new Fail(400, "Choose a " + c.name + " expense type.");
        String hotel = r.str("HotelName");
        if (c.hotel && (hotel == null || hotel.isBlank())) throw new Fail(400, "Hotel name is required.");
        long amount = r.needLong("Amount", "ClaimedAmount", "ExpenseAmount");
        if (amount <= 0) throw new Fail(400, "Amount must be more than 0.");
        long expenseFor = orZero(r.lng("ExpenseFor"));
        long jobId = orZero(r.lng("JobId"));
        if (expenseFor == 1 && s.jobs.stream().noneMatch(j -> j.id == jobId && j.userId == u.id))
            throw new Fail(404, "Job not found for this user.");
        if (expenseFor != 1 && expenseFor != 2) throw new Fail(400, "ExpenseFor must be 1 (job) or 2 (regular).");
        Expense e = new Expense();
        e.id = ++nextId; e.userId = u.id; e.expenseFor = expenseFor; e.jobId = expenseFor == 1 ? jobId : null; e.categoryId = c.id;
        e.typeId = c.hotel ? 0 : typeId; e.amount = amount; e.description = r.str("Description"); e.hotelName = c.hotel ? hotel.trim() : null;
        e.date = day(r.need("DateTime", "TransactionDate"), "DateTime"); e.filedAt = LocalDateTime.now().withNano(0);
        e.stayOn = r.str("StayOn"); e.imageName = r.str("FileName"); e.imageExtension = r.str("Extension"); e.imageSize = r.str("ImageSize");
        e.imageLength = r.str("ImageBase64") == null ? 0 : r.str("ImageBase64").length();
        s.expenses.add(e);
        return ok("Expense of " + amount + " added successfully.", null);
    }

    private Map<String, Object> expenseMonth(Req r) {
        User u = user(r.needLong("UserId"));
        LocalDate month = day(r.need("DateTime"), "DateTime").withDayOfMonth(1);
        Map<LocalDate, List<Expense>> byDay = new TreeMap<>(s.expenses.stream()
                .filter(e -> e.userId == u.id && e.date.withDayOfMonth(1).equals(month)).collect(Collectors.groupingBy(e -> e.date)));
        List<Map<String, Object>> rows = new ArrayList<>();
        byDay.forEach((d, es) -> rows.add(obj("installerId", String.valueOf(u.id), "installerName", u.fullName(),
                "transactionDate", US_DATE.format(d), "claimedAmount", es.stream().mapToLong(e -> e.amount).sum(),
                "approvedAmount", es.stream().mapToLong(e -> e.approved == null ? 0 : e.approved).sum())));
        return rows.isEmpty() ? fail(404, NOT_FOUND) : ok("OK", rows);
    }

    private Map<String, Object> expenseDay(Req r) {
        User u = user(r.needLong("UserId"));
        LocalDate day = day(r.need("DateTime"), "DateTime");
        List<Map<String, Object>> rows = s.expenses.stream().filter(e -> e.userId == u.id && e.date.equals(day)).map(e -> {
            Category c = category(e.categoryId);
            Named type = c.types.stream().filter(t -> t.id == e.typeId).findFirst().orElse(null);
            Job job = e.jobId == null ? null : job(e.jobId);
            return obj("expenseId", e.id, "jobId", job == null ? 0 : job.id, "jobCode", job == null ? null : job.code,
                    "expenseFor", e.expenseFor, "expensTransactionDate", US_DATE.format(e.date), "expenseCategoryName", c.name,
                    "expenseTypeName", type == null ? "" : type.name, "description", e.description, "hotelName", e.hotelName,
                    "installerName", u.fullName(), "claimedAmount", e.amount, "approvedAmount", e.approved == null ? "" : e.approved.toString(),
                    "approvedDate", e.approvedDate == null ? "" : US_DATE.format(e.approvedDate), "userId", u.id,
                    "dateTime", DATE_TIME.format(e.filedAt));
        }).collect(Collectors.toList());
        return rows.isEmpty() ? fail(404, NOT_FOUND) : ok("OK", rows);
    }

    private Map<String, Object> expenseDescription(Req r) {
        long userId = r.needLong("userId");
        Long expenseId = r.lng("expenseId");
        Expense e = s.expenses.stream().filter(x -> x.userId == userId && Objects.equals(x.id, expenseId)).findFirst()
                .orElseThrow(() -> new Fail(404, "Expense not found."));
        return ok("OK", e.description == null ? "" : e.description);
    }

    // ---- look-ups

    private boolean isUser(long id) { return s.users.stream().anyMatch(u -> u.id == id); }
    private User user(long id) { return s.users.stream().filter(u -> u.id == id).findFirst().orElseThrow(() -> new Fail(404, "User not found.")); }
    private Account account(long id) { return s.accounts.stream().filter(a -> a.id == id).findFirst().orElseThrow(() -> new Fail(404, "Account not found.")); }
    private BaseLocation baseLocation(long id) {
        return s.baseLocations.stream().filter(b -> b.id == id).findFirst().orElseThrow(() -> new Fail(404, "Base location not found."));
    }
    private Job job(long id) { return s.jobs.stream().filter(j -> j.id == id).findFirst().orElseThrow(() -> new Fail(404, "Job not found.")); }
    private Vehicle vehicle(long id) { return s.vehicles.stream().filter(v -> v.id == id).findFirst().orElseThrow(() -> new Fail(404, "Vehicle not found.")); }
    private Vehicle vehicleWith(long deviceId) { return s.vehicles.stream().filter(v -> v.deviceId == deviceId).findFirst().orElse(null); }
    private Device device(long id) { return s.devices.stream().filter(d -> d.id == id).findFirst().orElseThrow(() -> new Fail(404, "Device not found.")); }
    private Sim sim(long id) { return s.simCards.stream().filter(x -> x.id == id).findFirst().orElseThrow(() -> new Fail(404, "SIM card not found.")); }
    private Sim simIn(long deviceId) { return s.simCards.stream().filter(x -> deviceId != 0 && x.deviceId == deviceId).findFirst().orElse(null); }
    private Category category(long id) {
        return s.expenseCategories.stream().filter(c -> c.id == id).findFirst().orElseThrow(() -> new Fail(404, "Expense category not found."));
    }
    private static Named named(List<Named> list, long id) {
        return list.stream().filter(n -> n.id == id).findFirst().orElseThrow(() -> new Fail(400, "Unknown id " + id + "."));
    }
    private Device accountDevice(long id, long accountId) {
        Device d = device(id);
        if (d.accountId != accountId) throw new Fail(404, "Device not found for this account.");
        return d;
    }
    /** The SIM a submit names, by SimCardId or else by MobileNo, of that account. */
    private Sim accountSim(Req r, long accountId) {
        Long id = r.lng("SimCardId");
        String mobile = digits(r.str("MobileNo"));
        Sim sim = s.simCards.stream().filter(x -> id != null && id != 0 ? x.id == id : !mobile.isEmpty() && x.mobileNumber.equals(mobile))
                .findFirst().orElseThrow(() -> new Fail(404, "SIM card not found."));
        if (sim.accountId != accountId) throw new Fail(404, "SIM card not found for this account.");
        return sim;
    }

    // ---- envelope and small helpers

    static Map<String, Object> envelope(int statusCode, String message, Object resultClass) {
        return obj("token", null, "message", message, "statusCode", statusCode, "resultClass", resultClass, "errors", null);
    }
    static Map<String, Object> ok(String message, Object resultClass) { return envelope(200, message, resultClass); }
    static Map<String, Object> fail(int code, String message) { return envelope(code, message, null); }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
    static <T> List<Map<String, Object>> list(List<T> items, java.util.function.Function<T, Map<String, Object>> f) {
        return items.stream().map(f).collect(Collectors.toList());
    }
    static String digits(String s) { return s == null ? "" : s.replaceAll("\\D", ""); }
    static String normalize(String vehicleNo) { return vehicleNo == null ? "" : vehicleNo.replaceAll("[\\s-]", "").toUpperCase(); }
    static long orZero(Long v) { return v == null ? 0 : v; }
    static double orZero(Double v) { return v == null ? 0 : v; }

    /** The day of a date the app sends: "yyyy-M-d[ H:m:s]" (zero-padded or not) or "MM/dd/yyyy". */
    static LocalDate day(String text, String field) {
        try {
            String d = text.trim().split("[ T]")[0];
            int[] n = Arrays.stream(d.split("[-/]")).mapToInt(Integer::parseInt).toArray();
            return d.contains("/") ? LocalDate.of(n[2], n[0], n[1]) : LocalDate.of(n[0], n[1], n[2]);
        } catch (RuntimeException e) {
            throw new Fail(400, field + " is not a date: " + text);
        }
    }
    static LocalDateTime dateTime(String text, String field) {
        LocalDate d = day(text, field);
        String[] parts = text.trim().split("[ T]");
        if (parts.length < 2) return d.atStartOfDay();
        try {
            int[] n = Arrays.stream(parts[1].split(":")).mapToInt(Integer::parseInt).toArray();
            return d.atTime(n[0], n.length > 1 ? n[1] : 0, n.length > 2 ? n[2] : 0);
        } catch (RuntimeException e) {
            throw new Fail(400, field + " is not a date and time: " + text);
        }
    }
    static LocalDateTime dateTimeOr(String text, LocalDateTime fallback) {
        if (text == null || text.isBlank()) return fallback.withNano(0);
        try { return dateTime(text, ""); } catch (Fail f) { return fallback.withNano(0); }
    }

    /**
     * One request's values: the JSON body of a POST or the query of a GET. A name is looked up
     * exactly first, then ignoring case.
     */
    static final class Req {
        private final JsonObject body; private final Map<String, String> query;
        Req(JsonObject body, Map<String, String> query) { this.body = body == null ? new JsonObject() : body; this.query = query; }

        private JsonElement raw(String name) {
            if (query != null) {
                String v = query.get(name);
                if (v == null) v = query.entrySet().stream().filter(e -> e.getKey().equalsIgnoreCase(name)).map(Map.Entry::getValue).findFirst().orElse(null);
                return v == null ? null : new JsonPrimitive(v);
            }
            JsonElement v = body.get(name);
            if (v == null) v = body.entrySet().stream().filter(e -> e.getKey().equalsIgnoreCase(name)).map(Map.Entry::getValue).findFirst().orElse(null);
            return v == null || v.isJsonNull() ? null : v;
        }
        private JsonElement first(String... names) {
            for (String n : names) { JsonElement v = raw(n); if (v != null) return v; }
            return null;
        }
        String str(String... names) {
            JsonElement v = first(names);
            return v == null ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString();
        }
        String need(String... names) {
            String v = str(names);
            if (v == null || v.isBlank()) throw new Fail(400, names[0] + " is required.");
            return v;
        }
        Long lng(String... names) {
            String v = str(names);
            if (v == null || v.isBlank()) return null;
            try { return new java.math.BigDecimal(v.trim()).longValueExact(); }
            catch (RuntimeException e) { throw new Fail(400, names[0] + " is not a whole number: " + v); }
        }
        long needLong(String... names) {
            Long v = lng(names);
            if (v == null) throw new Fail(400, names[0] + " is required.");
            return v;
        }
        Double dbl(String name) {
            String v = str(name);
            if (v == null || v.isBlank()) return null;
            try { return Double.parseDouble(v.trim()); } catch (RuntimeException e) { throw new Fail(400, name + " is not a number: " + v); }
        }
        Boolean bool(String name) { String v = str(name); return v == null ? null : Boolean.parseBoolean(v.trim()); }
        JsonArray array(String name) { JsonElement v = raw(name); return v != null && v.isJsonArray() ? v.getAsJsonArray() : new JsonArray(); }

        /** The whole-number values of the body keys spelled like name, ignoring case and underscores, in body order. */
        List<Long> longsLike(String name) {
            List<Long> out = new ArrayList<>();
            for (Map.Entry<String, JsonElement> e : body.entrySet())
                if (e.getKey().replace("_", "").equalsIgnoreCase(name) && e.getValue().isJsonPrimitive()) {
                    try { out.add(new java.math.BigDecimal(e.getValue().getAsString().trim()).longValueExact()); } catch (RuntimeException ignored) { }
                }
            return out;
        }
    }
}
