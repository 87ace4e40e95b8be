/*
 * Holds a customer status record as a Gson-mapped bean: name and contact strings, point balances,
 * level data and transaction totals, each bound by @SerializedName to a JSON key spelled like the
 * field. Every field starts with a value: strings are empty, BigDecimal and Integer fields are
 * zero, and the expiry map and the boolean flag are null, so a default-built or partly filled
 * instance carries those values instead of nulls. Getters and setters read and replace fields with
 * no checks or copying. toString, equals and hashCode walk the fields in declaration order, and
 * hashCode folds in exactly the fields that equals compares, so equal instances always hash alike.
 */
package com.lanritro.loyalty.models.swagger.middleware;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.Map;

/**
 * There is no declared constructor, so the implicit no-argument one is used. Gson calls that
 * constructor when a class has one, which is why the field initializers below still hold for any
 * key missing from the JSON.
 */
public class CustomerStatus {
    /**
     * Each annotation string matches its field name exactly. Renaming the Java field keeps the
     * same wire key as long as the string is unchanged, while editing the string changes which
     * JSON key is read and written.
     */
    @SerializedName("firstName")
    private String firstName = "";
    @SerializedName("lastName")
    private String lastName = "";
    @SerializedName("customerId")
    private String customerId = "";
    /**
     * BigDecimal.valueOf(0) gives zero with scale 0. BigDecimal.equals also compares scale, so
     * this default is not equal to new BigDecimal("0.00"), which has scale 2, even though
     * compareTo returns 0 for the pair.
     */
    @SerializedName("points")
    private BigDecimal points = BigDecimal.valueOf(0);
    @SerializedName("p2pPoints")
    private BigDecimal p2pPoints = BigDecimal.valueOf(0);
    @SerializedName("totalEarnedPoints")
    private BigDecimal totalEarnedPoints = BigDecimal.valueOf(0);
    @SerializedName("usedPoints")
    private BigDecimal usedPoints = BigDecimal.valueOf(0);
    @SerializedName("expiredPoints")
    private BigDecimal expiredPoints = BigDecimal.valueOf(0);
    /**
     * Nothing in the class ties lockedPoints, usedPoints, expiredPoints or totalEarnedPoints to
     * points. Each balance is stored as given, and no sum or sign is checked.
     */
    @SerializedName("lockedPoints")
    private BigDecimal lockedPoints = BigDecimal.valueOf(0);
    @SerializedName("level")
    private String level = "";
    @SerializedName("levelName")
    private String levelName = "";
    /**
     * The class derives none of level, levelName and levelConditionValue from the others, so
     * setting one leaves the other two as they were.
     */
    @SerializedName("levelConditionValue")
    private BigDecimal levelConditionValue = BigDecimal.valueOf(0);
    @SerializedName("nextLevel")
    private String nextLevel = "";
    @SerializedName("nextLevelName")
    private String nextLevelName = "";
    @SerializedName("nextLevelConditionValue")
    private BigDecimal nextLevelConditionValue = BigDecimal.valueOf(0);
    @SerializedName("transactionsAmountWithoutDeliveryCosts")
    private BigDecimal transactionsAmountWithoutDeliveryCosts = BigDecimal.valueOf(0);
    /**
     * Unlike the other amounts this is a String, so equals compares it as text: "10.5" and "10.50"
     * are unequal here, although the same numbers held as BigDecimal compare equal under
     * compareTo. Callers that need arithmetic must parse it.
     */
    @SerializedName("averageTransactionsAmount")
    private String averageTransactionsAmount = "";
    /**
     * An Integer wrapper, so a setter call can make it null. Callers that unbox it into an int
     * must check for null first.
     */
    @SerializedName("transactionsCount")
    private Integer transactionsCount = 0;
    @SerializedName("transactionsAmount")
    private BigDecimal transactionsAmount = BigDecimal.valueOf(0);
    /**
     * This is a stored value, not one computed from nextLevelConditionValue and the point
     * balances. Setting either of those does not update it.
     */
    @SerializedName("pointsToNextLevel")
    private BigDecimal pointsToNextLevel = BigDecimal.valueOf(0);
    @SerializedName("currency")
    private String currency = "";
    /**
     * A default of 0 cannot be told apart from a 0 actually received. The same holds for every
     * numeric field here, and for the empty-string default of every text field.
     */
    @SerializedName("levelWillExpireInDays")
    private Integer levelWillExpireInDays = 0;
    @SerializedName("pointsSinceLastLevelRecalculation")
    private BigDecimal pointsSinceLastLevelRecalculation = BigDecimal.valueOf(0);
    @SerializedName("pointsRequiredToRetainLevel")
    private BigDecimal pointsRequiredToRetainLevel = BigDecimal.valueOf(0);
    /**
     * Email, phone and the pending contact fields are stored exactly as given, with no format
     * check. An empty string is the default, not null.
     */
    @SerializedName("email")
    private String email = "";
    @SerializedName("phone")
    private String phone = "";
    @SerializedName("channel")
    private String channel = "";
    @SerializedName("pendingEmail")
    private String pendingEmail = "";
    @SerializedName("pendingMobile")
    private String pendingMobile = "";
    /**
     * Defaults to null rather than an empty map. equals treats null and empty as different, while
     * hashCode gives both a contribution of 0.
     */
    @SerializedName("pointsExpiringBreakdown")
    private Map<String, BigDecimal> pointsExpiringBreakdown = null;
    /**
     * A Boolean wrapper that starts as null, so it can hold three states: null, true or false.
     */
    @SerializedName("linkedWithFacebook")
    private Boolean linkedWithFacebook = null;

    /**
     * Returns the raw text. It is not parsed and may be empty.
     */
    public String getAverageTransactionsAmount() {
        return averageTransactionsAmount;
    }

    public String getChannel() {
        return channel;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getEmail() {
        return email;
    }

    public BigDecimal getExpiredPoints() {
        return expiredPoints;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLevel() {
        return level;
    }

    public BigDecimal getLevelConditionValue() {
        return levelConditionValue;
    }

    public String getLevelName() {
        return levelName;
    }

    /**
     * Can return null after setLevelWillExpireInDays(null), and unboxing that result throws
     * NullPointerException.
     */
    public Integer getLevelWillExpireInDays() {
        return levelWillExpireInDays;
    }

    /**
     * Returns null unless a value was set or deserialized, so using it directly in a boolean
     * condition can throw NullPointerException on unboxing.
     */
    public Boolean getLinkedWithFacebook() {
        return linkedWithFacebook;
    }

    public BigDecimal getLockedPoints() {
        return lockedPoints;
    }

    public String getNextLevel() {
        return nextLevel;
    }

    public BigDecimal getNextLevelConditionValue() {
        return nextLevelConditionValue;
    }

    public String getNextLevelName() {
        return nextLevelName;
    }

    public BigDecimal getP2pPoints() {
        return p2pPoints;
    }

    public String getPendingEmail() {
        return pendingEmail;
    }

    public String getPendingMobile() {
        return pendingMobile;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * For numeric tests such as "has no points", use compareTo or signum on the result. equals
     * would treat 0 and 0.00 as different.
     */
    public BigDecimal getPoints() {
        return points;
    }

    /**
     * Returns the stored map itself, not a copy. Changing its entries changes this object's equals
     * and hashCode results, which matters if the object is a key in a hash-based collection.
     */
    public Map<String, BigDecimal> getPointsExpiringBreakdown() {
        return pointsExpiringBreakdown;
    }

    public BigDecimal getPointsRequiredToRetainLevel() {
        return pointsRequiredToRetainLevel;
    }

    public BigDecimal getPointsSinceLastLevelRecalculation() {
        return pointsSinceLastLevelRecalculation;
    }

    public BigDecimal getPointsToNextLevel() {
        return pointsToNextLevel;
    }

    public BigDecimal getTotalEarnedPoints() {
        return totalEarnedPoints;
    }

    public BigDecimal getTransactionsAmount() {
        return transactionsAmount;
    }

    public BigDecimal getTransactionsAmountWithoutDeliveryCosts() {
        return transactionsAmountWithoutDeliveryCosts;
    }

    public Integer getTransactionsCount() {
        return transactionsCount;
    }

    public BigDecimal getUsedPoints() {
        return usedPoints;
    }

    /**
     * Like every setter in the class, this stores the argument as is, including null. The null
     * checks in equals and hashCode exist so that such values do not throw.
     */
    public void setAverageTransactionsAmount(String averageTransactionsAmount) {
        this.averageTransactionsAmount = averageTransactionsAmount;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExpiredPoints(BigDecimal expiredPoints) {
        this.expiredPoints = expiredPoints;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLevelConditionValue(BigDecimal levelConditionValue) {
        this.levelConditionValue = levelConditionValue;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setLevelWillExpireInDays(Integer levelWillExpireInDays) {
        this.levelWillExpireInDays = levelWillExpireInDays;
    }

    /**
     * Passing null here restores the initial state.
     */
    public void setLinkedWithFacebook(Boolean linkedWithFacebook) {
        this.linkedWithFacebook = linkedWithFacebook;
    }

    public void setLockedPoints(BigDecimal lockedPoints) {
        this.lockedPoints = lockedPoints;
    }

    public void setNextLevel(String nextLevel) {
        this.nextLevel = nextLevel;
    }

    public void setNextLevelConditionValue(BigDecimal nextLevelConditionValue) {
        this.nextLevelConditionValue = nextLevelConditionValue;
    }

    public void setNextLevelName(String nextLevelName) {
        this.nextLevelName = nextLevelName;
    }

    public void setP2pPoints(BigDecimal p2pPoints) {
        this.p2pPoints = p2pPoints;
    }

    public void setPendingEmail(String pendingEmail) {
        this.pendingEmail = pendingEmail;
    }

    public void setPendingMobile(String pendingMobile) {
        this.pendingMobile = pendingMobile;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPoints(BigDecimal points) {
        this.points = points;
    }

    /**
     * Keeps the caller's map reference, so later changes the caller makes to that map show through
     * this object.
     */
    public void setPointsExpiringBreakdown(Map<String, BigDecimal> pointsExpiringBreakdown) {
        this.pointsExpiringBreakdown = pointsExpiringBreakdown;
    }

    public void setPointsRequiredToRetainLevel(BigDecimal pointsRequiredToRetainLevel) {
        this.pointsRequiredToRetainLevel = pointsRequiredToRetainLevel;
    }

    public void setPointsSinceLastLevelRecalculation(BigDecimal pointsSinceLastLevelRecalculation) {
        this.pointsSinceLastLevelRecalculation = pointsSinceLastLevelRecalculation;
    }

    public void setPointsToNextLevel(BigDecimal pointsToNextLevel) {
        this.pointsToNextLevel = pointsToNextLevel;
    }

    public void setTotalEarnedPoints(BigDecimal totalEarnedPoints) {
        this.totalEarnedPoints = totalEarnedPoints;
    }

    public void setTransactionsAmount(BigDecimal transactionsAmount) {
        this.transactionsAmount = transactionsAmount;
    }

    public void setTransactionsAmountWithoutDeliveryCosts(BigDecimal transactionsAmountWithoutDeliveryCosts) {
        this.transactionsAmountWithoutDeliveryCosts = transactionsAmountWithoutDeliveryCosts;
    }

    /**
     * Accepts null. getTransactionsCount then returns null, and equals treats it as matching only
     * another null.
     */
    public void setTransactionsCount(Integer transactionsCount) {
        this.transactionsCount = transactionsCount;
    }

    public void setUsedPoints(BigDecimal usedPoints) {
        this.usedPoints = usedPoints;
    }

    /**
     * Produces one "name: value" line per field inside a "class CustomerStatus {" block. Null
     * fields print as "null", the map prints through its own toString, and a BigDecimal with a
     * negative scale can print in exponent form, for example 1E+3.
     */
    @Override
    public String toString() {
        return "class CustomerStatus {\n" + "  firstName: " + this.firstName + "\n" + "  lastName: " + this.lastName + "\n" + "  customerId: " + this.customerId + "\n" + "  points: " + this.points + "\n" + "  p2pPoints: " + this.p2pPoints + "\n" + "  totalEarnedPoints: " + this.totalEarnedPoints + "\n" + "  usedPoints: " + this.usedPoints + "\n" + "  expiredPoints: " + this.expiredPoints + "\n" + "  lockedPoints: " + this.lockedPoints + "\n" + "  level: " + this.level + "\n" + "  levelName: " + this.levelName + "\n" + "  levelConditionValue: " + this.levelConditionValue + "\n" + "  nextLevel: " + this.nextLevel + "\n" + "  nextLevelName: " + this.nextLevelName + "\n" + "  nextLevelConditionValue: " + this.nextLevelConditionValue + "\n" + "  transactionsAmountWithoutDeliveryCosts: " + this.transactionsAmountWithoutDeliveryCosts + "\n" + "  averageTransactionsAmount: " + this.averageTransactionsAmount + "\n" + "  transactionsCount: " + this.transactionsCount + "\n" + "  transactionsAmount: " + this.transactionsAmount + "\n" + "  pointsToNextLevel: " + this.pointsToNextLevel + "\n" + "  currency: " + this.currency + "\n" + "  levelWillExpireInDays: " + this.levelWillExpireInDays + "\n" + "  pointsSinceLastLevelRecalculation: " + this.pointsSinceLastLevelRecalculation + "\n" + "  pointsRequiredToRetainLevel: " + this.pointsRequiredToRetainLevel + "\n" + "  email: " + this.email + "\n" + "  phone: " + this.phone + "\n" + "  channel: " + this.channel + "\n" + "  pendingEmail: " + this.pendingEmail + "\n" + "  pendingMobile: " + this.pendingMobile + "\n" + "  pointsExpiringBreakdown: " + this.pointsExpiringBreakdown + "\n" + "}\n";
    }

    /**
     * Two instances are equal when each field from firstName through pointsExpiringBreakdown
     * matches under that field type's equals, with two nulls counted as a match. BigDecimal values
     * must agree in scale as well as in value.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses getClass rather than instanceof, so an instance of a subclass is never equal to a
        // plain CustomerStatus, and equality stays symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CustomerStatus customerStatus = (CustomerStatus) o;
        String firstName = this.firstName;
        // This null-safe check repeats for each field in the nested ifs below. A null on this side
        // matches only a null on the other side. Otherwise the field's own equals decides, so a
        // null on the other side gives false.
        if (firstName == null ? customerStatus.firstName == null : firstName.equals(customerStatus.firstName)) {
            String lastName = this.lastName;
            if (lastName == null ? customerStatus.lastName == null : lastName.equals(customerStatus.lastName)) {
                String customerId = this.customerId;
                if (customerId == null ? customerStatus.customerId == null : customerId.equals(customerStatus.customerId)) {
                    BigDecimal points = this.points;
                    // BigDecimal.equals is scale-sensitive: points of 5 and 5.00 make the objects
                    // unequal at this step.
                    if (points == null ? customerStatus.points == null : points.equals(customerStatus.points)) {
                        BigDecimal p2pPoints = this.p2pPoints;
                        if (p2pPoints == null ? customerStatus.p2pPoints == null : p2pPoints.equals(customerStatus.p2pPoints)) {
                            BigDecimal totalEarnedPoints = this.totalEarnedPoints;
                            if (totalEarnedPoints == null ? customerStatus.totalEarnedPoints == null : totalEarnedPoints.equals(customerStatus.totalEarnedPoints)) {
                                BigDecimal usedPoints = this.usedPoints;
                                if (usedPoints == null ? customerStatus.usedPoints == null : usedPoints.equals(customerStatus.usedPoints)) {
                                    BigDecimal expiredPoints = this.expiredPoints;
                                    if (expiredPoints == null ? customerStatus.expiredPoints == null : expiredPoints.equals(customerStatus.expiredPoints)) {
                                        BigDecimal lockedPoints = this.lockedPoints;
                                        if (lockedPoints == null ? customerStatus.lockedPoints == null : lockedPoints.equals(customerStatus.lockedPoints)) {
                                            String level = this.level;
                                            if (level == null ? customerStatus.level == null : level.equals(customerStatus.level)) {
                                                String levelName = this.levelName;
                                                if (levelName == null ? customerStatus.levelName == null : levelName.equals(customerStatus.levelName)) {
                                                    BigDecimal levelConditionValue = this.levelConditionValue;
                                                    if (levelConditionValue == null ? customerStatus.levelConditionValue == null : levelConditionValue.equals(customerStatus.levelConditionValue)) {
                                                        String nextLevel = this.nextLevel;
                                                        if (nextLevel == null ? customerStatus.nextLevel == null : nextLevel.equals(customerStatus.nextLevel)) {
                                                            String nextLevelName = this.nextLevelName;
                                                            if (nextLevelName == null ? customerStatus.nextLevelName == null : nextLevelName.equals(customerStatus.nextLevelName)) {
                                                                BigDecimal nextLevelConditionValue = this.nextLevelConditionValue;
                                                                if (nextLevelConditionValue == null ? customerStatus.nextLevelConditionValue == null : nextLevelConditionValue.equals(customerStatus.nextLevelConditionValue)) {
                                                                    BigDecimal transactionsAmountWithoutDeliveryCosts = this.transactionsAmountWithoutDeliveryCosts;
                                                                    if (transactionsAmountWithoutDeliveryCosts == null ? customerStatus.transactionsAmountWithoutDeliveryCosts == null : transactionsAmountWithoutDeliveryCosts.equals(customerStatus.transactionsAmountWithoutDeliveryCosts)) {
                                                                        String averageTransactionsAmount = this.averageTransactionsAmount;
                                                                        // Compared as text, so the text of both sides must
                                                                        // match exactly.
                                                                        if (averageTransactionsAmount == null ? customerStatus.averageTransactionsAmount == null : averageTransactionsAmount.equals(customerStatus.averageTransactionsAmount)) {
                                                                            Integer transactionsCount = this.transactionsCount;
                                                                            // Integer.equals compares the boxed values, not
                                                                            // references, so two separately boxed 1000 values
                                                                            // still match.
                                                                            if (transactionsCount == null ? customerStatus.transactionsCount == null : transactionsCount.equals(customerStatus.transactionsCount)) {
                                                                                BigDecimal transactionsAmount = this.transactionsAmount;
                                                                                if (transactionsAmount == null ? customerStatus.transactionsAmount == null : transactionsAmount.equals(customerStatus.transactionsAmount)) {
                                                                                    BigDecimal pointsToNextLevel = this.pointsToNextLevel;
                                                                                    if (pointsToNextLevel == null ? customerStatus.pointsToNextLevel == null : pointsToNextLevel.equals(customerStatus.pointsToNextLevel)) {
                                                                                        String currency = this.currency;
                                                                                        if (currency == null ? customerStatus.currency == null : currency.equals(customerStatus.currency)) {
                                                                                            Integer levelWillExpireInDays = this.levelWillExpireInDays;
                                                                                            if (levelWillExpireInDays == null ? customerStatus.levelWillExpireInDays == null : levelWillExpireInDays.equals(customerStatus.levelWillExpireInDays)) {
                                                                                                BigDecimal pointsSinceLastLevelRecalculation = this.pointsSinceLastLevelRecalculation;
                                                                                                if (pointsSinceLastLevelRecalculation == null ? customerStatus.pointsSinceLastLevelRecalculation == null : pointsSinceLastLevelRecalculation.equals(customerStatus.pointsSinceLastLevelRecalculation)) {
                                                                                                    BigDecimal pointsRequiredToRetainLevel = this.pointsRequiredToRetainLevel;
                                                                                                    if (pointsRequiredToRetainLevel == null ? customerStatus.pointsRequiredToRetainLevel == null : pointsRequiredToRetainLevel.equals(customerStatus.pointsRequiredToRetainLevel)) {
                                                                                                        String email = this.email;
                                                                                                        if (email == null ? customerStatus.email == null : email.equals(customerStatus.email)) {
                                                                                                            String phone = this.phone;
                                                                                                            if (phone == null ? customerStatus.phone == null : phone.equals(customerStatus.phone)) {
                                                                                                                String channel = this.channel;
                                                                                                                if (channel == null ? customerStatus.channel == null : channel.equals(customerStatus.channel)) {
                                                                                                                    String pendingEmail = this.pendingEmail;
                                                                                                                    if (pendingEmail == null ? customerStatus.pendingEmail == null : pendingEmail.equals(customerStatus.pendingEmail)) {
                                                                                                                        String pendingMobile = this.pendingMobile;
                                                                                                                        if (pendingMobile == null ? customerStatus.pendingMobile == null : pendingMobile.equals(customerStatus.pendingMobile)) {
                                                                                                                            // Both map references are read first so the null
                                                                                                                            // test and the equals call see the same values.
                                                                                                                            Map<String, BigDecimal> pointsExpiringBreakdown = this.pointsExpiringBreakdown;
                                                                                                                            Map<String, BigDecimal> otherPointsExpiringBreakdown = customerStatus.pointsExpiringBreakdown;
                                                                                                                            // Map.equals matches entry sets, so key order does
                                                                                                                            // not matter. Values are still compared with
                                                                                                                            // BigDecimal.equals, so a breakdown value of 10
                                                                                                                            // against 10.0 fails here.
                                                                                                                            if (pointsExpiringBreakdown == null ? otherPointsExpiringBreakdown == null : pointsExpiringBreakdown.equals(otherPointsExpiringBreakdown)) {
                                                                                                                                // Reached only when every comparison above
                                                                                                                                // succeeded.
                                                                                                                                return true;
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached as soon as any nested comparison fails, because each failed if skips everything
        // inside it.
        return false;
    }

    /**
     * Combines the same fields that equals compares, in the same order. Each field adds its hash,
     * or 0 when null, and the total is multiplied by 31, with int overflow wrapping silently.
     */
    @Override
    public int hashCode() {
        String firstName = this.firstName;
        // Stays 0 when the map is null, which is the initial state.
        int breakdownHash = 0;
        // 527 is 17 × 31, the seed already multiplied once. Example: firstName "a" has hash 97,
        // giving (527 + 97) × 31 = 19344. A null firstName gives 527 × 31 = 16337.
        int hashWithFirstName = (527 + (firstName == null ? 0 : firstName.hashCode())) * 31;
        String lastName = this.lastName;
        // Each later line has the same form: previous total plus this field's hash (0 if null),
        // times 31. The multiplication makes the result depend on field order, so swapping two
        // values changes the hash.
        int hashWithLastName = (hashWithFirstName + (lastName == null ? 0 : lastName.hashCode())) * 31;
        String customerId = this.customerId;
        int hashWithCustomerId = (hashWithLastName + (customerId == null ? 0 : customerId.hashCode())) * 31;
        BigDecimal points = this.points;
        // BigDecimal.hashCode depends on scale, which keeps this consistent with the
        // scale-sensitive equals: 5 and 5.00 usually hash differently and are never equal.
        int hashWithPoints = (hashWithCustomerId + (points == null ? 0 : points.hashCode())) * 31;
        BigDecimal p2pPoints = this.p2pPoints;
        int hashWithP2pPoints = (hashWithPoints + (p2pPoints == null ? 0 : p2pPoints.hashCode())) * 31;
        BigDecimal totalEarnedPoints = this.totalEarnedPoints;
        int hashWithTotalEarnedPoints = (hashWithP2pPoints + (totalEarnedPoints == null ? 0 : totalEarnedPoints.hashCode())) * 31;
        BigDecimal usedPoints = this.usedPoints;
        int hashWithUsedPoints = (hashWithTotalEarnedPoints + (usedPoints == null ? 0 : usedPoints.hashCode())) * 31;
        BigDecimal expiredPoints = this.expiredPoints;
        int hashWithExpiredPoints = (hashWithUsedPoints + (expiredPoints == null ? 0 : expiredPoints.hashCode())) * 31;
        BigDecimal lockedPoints = this.lockedPoints;
        int hashWithLockedPoints = (hashWithExpiredPoints + (lockedPoints == null ? 0 : lockedPoints.hashCode())) * 31;
        String level = this.level;
        int hashWithLevel = (hashWithLockedPoints + (level == null ? 0 : level.hashCode())) * 31;
        String levelName = this.levelName;
        int hashWithLevelName = (hashWithLevel + (levelName == null ? 0 : levelName.hashCode())) * 31;
        BigDecimal levelConditionValue = this.levelConditionValue;
        int hashWithLevelConditionValue = (hashWithLevelName + (levelConditionValue == null ? 0 : levelConditionValue.hashCode())) * 31;
        String nextLevel = this.nextLevel;
        int hashWithNextLevel = (hashWithLevelConditionValue + (nextLevel == null ? 0 : nextLevel.hashCode())) * 31;
        String nextLevelName = this.nextLevelName;
        int hashWithNextLevelName = (hashWithNextLevel + (nextLevelName == null ? 0 : nextLevelName.hashCode())) * 31;
        BigDecimal nextLevelConditionValue = this.nextLevelConditionValue;
        int hashWithNextLevelConditionValue = (hashWithNextLevelName + (nextLevelConditionValue == null ? 0 : nextLevelConditionValue.hashCode())) * 31;
        BigDecimal transactionsAmountWithoutDeliveryCosts = this.transactionsAmountWithoutDeliveryCosts;
        int hashWithTransactionsAmountWithoutDeliveryCosts = (hashWithNextLevelConditionValue + (transactionsAmountWithoutDeliveryCosts == null ? 0 : transactionsAmountWithoutDeliveryCosts.hashCode())) * 31;
        String averageTransactionsAmount = this.averageTransactionsAmount;
        int hashWithAverageTransactionsAmount = (hashWithTransactionsAmountWithoutDeliveryCosts + (averageTransactionsAmount == null ? 0 : averageTransactionsAmount.hashCode())) * 31;
        Integer transactionsCount = this.transactionsCount;
        // Integer.hashCode is the int value itself, so a count of 3 adds 3 before the multiply by
        // 31.
        int hashWithTransactionsCount = (hashWithAverageTransactionsAmount + (transactionsCount == null ? 0 : transactionsCount.hashCode())) * 31;
        BigDecimal transactionsAmount = this.transactionsAmount;
        int hashWithTransactionsAmount = (hashWithTransactionsCount + (transactionsAmount == null ? 0 : transactionsAmount.hashCode())) * 31;
        BigDecimal pointsToNextLevel = this.pointsToNextLevel;
        int hashWithPointsToNextLevel = (hashWithTransactionsAmount + (pointsToNextLevel == null ? 0 : pointsToNextLevel.hashCode())) * 31;
        String currency = this.currency;
        int hashWithCurrency = (hashWithPointsToNextLevel + (currency == null ? 0 : currency.hashCode())) * 31;
        Integer levelWillExpireInDays = this.levelWillExpireInDays;
        int hashWithLevelWillExpireInDays = (hashWithCurrency + (levelWillExpireInDays == null ? 0 : levelWillExpireInDays.hashCode())) * 31;
        BigDecimal pointsSinceLastLevelRecalculation = this.pointsSinceLastLevelRecalculation;
        int hashWithPointsSinceLastLevelRecalculation = (hashWithLevelWillExpireInDays + (pointsSinceLastLevelRecalculation == null ? 0 : pointsSinceLastLevelRecalculation.hashCode())) * 31;
        BigDecimal pointsRequiredToRetainLevel = this.pointsRequiredToRetainLevel;
        int hashWithPointsRequiredToRetainLevel = (hashWithPointsSinceLastLevelRecalculation + (pointsRequiredToRetainLevel == null ? 0 : pointsRequiredToRetainLevel.hashCode())) * 31;
        String email = this.email;
        int hashWithEmail = (hashWithPointsRequiredToRetainLevel + (email == null ? 0 : email.hashCode())) * 31;
        String phone = this.phone;
        int hashWithPhone = (hashWithEmail + (phone == null ? 0 : phone.hashCode())) * 31;
        String channel = this.channel;
        int hashWithChannel = (hashWithPhone + (channel == null ? 0 : channel.hashCode())) * 31;
        String pendingEmail = this.pendingEmail;
        int hashWithPendingEmail = (hashWithChannel + (pendingEmail == null ? 0 : pendingEmail.hashCode())) * 31;
        String pendingMobile = this.pendingMobile;
        // pendingMobile is the last field multiplied by 31. The map hash is added after this step
        // without a further multiply.
        int hashWithPendingMobile = (hashWithPendingEmail + (pendingMobile == null ? 0 : pendingMobile.hashCode())) * 31;
        Map<String, BigDecimal> pointsExpiringBreakdown = this.pointsExpiringBreakdown;
        // Map.hashCode is the sum of its entry hashes, so an empty map gives 0, the same as the
        // null case. That is allowed, because equal objects still hash alike while unequal ones
        // may collide.
        if (pointsExpiringBreakdown != null) {
            breakdownHash = pointsExpiringBreakdown.hashCode();
        }
        // Example: with hashWithPendingMobile = 1000 and a map hash of 25, the result is 1025.
        // With a null or empty map the result is 1000.
        return hashWithPendingMobile + breakdownHash;
    }
}
