/*
 * Holds one user's record, stored through Sugar ORM's SugarRecord base. It has four free-text
 * fields, thirteen integer position fields, three integer value fields, three description strings
 * and three boolean flags. Callers fill it through the all-argument constructor or the setters,
 * read it back through the getters, and can take an independent snapshot with makeCopyEntity.
 * Every field is a primitive or an immutable String, so a copy shares no mutable state with its
 * source. The isDirty flag is only stored and returned; no method here sets it when another field
 * changes.
 */
package dalvevex.medic.nemm.entities;

import com.orm.SugarRecord;

/**
 * The suppression covers the whole class, so unused-member warnings stay silent for every field
 * and accessor below.
 */
@SuppressWarnings("unused")
public class UserEntity extends SugarRecord<UserEntity>{
    public UserEntity() {
        // Sugar ORM needs a public no-arg constructor
        // + will be used while fetching from db
    }
    /**
     * Assigns each argument to the field of the same name with no checks, so null strings and any
     * int are stored as given. Many neighbouring parameters share a type, so swapping two of them
     * still compiles and silently exchanges the values. For example, passing vomitingTimesPos
     * where vomitingOnestPos belongs gives no error. makeCopyEntity depends on this exact
     * parameter order.
     */
    public UserEntity(String userName, String age, String accidentLocation,
                      String accidentDate, int genderPosition, int vomitingOnestPos,
                      int vomitingTimesPos, int nauseaDegreePos, int frequencyStoolPos,
                      int consistencyPos, int bleedingPos, int mucosPos, int abdominalPos,
                      int temperaturePos, int bloodPressurePos, int neurologicPos, int erythemaPos,
                      String firstDayDescriptoin, int lymphocyteValue, String firstWeekDescription,
                      int neutrophilValue, int plateletValue, String secondWeekDescription,
                      boolean isUserSaved, boolean isDefaultUser, boolean isDirty) {
        this.userName = userName;
        this.age = age;
        this.accidentLocation = accidentLocation;
        this.accidentDate = accidentDate;
        this.genderPosition = genderPosition;
        this.vomitingOnestPos = vomitingOnestPos;
        this.vomitingTimesPos = vomitingTimesPos;
        this.nauseaDegreePos = nauseaDegreePos;
        this.frequencyStoolPos = frequencyStoolPos;
        this.consistencyPos = consistencyPos;
        this.bleedingPos = bleedingPos;
        this.mucosPos = mucosPos;
        this.abdominalPos = abdominalPos;
        this.temperaturePos = temperaturePos;
        this.bloodPressurePos = bloodPressurePos;
        this.neurologicPos = neurologicPos;
        this.erythemaPos = erythemaPos;
        this.firstDayDescriptoin = firstDayDescriptoin;
        this.lymphocyteValue = lymphocyteValue;
        this.firstWeekDescription = firstWeekDescription;
        this.neutrophilValue = neutrophilValue;
        this.plateletValue = plateletValue;
        this.secondWeekDescription = secondWeekDescription;
        this.isUserSaved = isUserSaved;
        this.isDefaultUser = isDefaultUser;
        this.isDirty = isDirty;
    }

    /**
     * Builds a new entity by passing every field, in constructor order, to the all-argument
     * constructor, flags included, so a copy of a dirty entity is dirty too. Only the fields
     * listed here are carried over; state held by SugarRecord itself is not passed along. A field
     * added to the class must be added to both the constructor and this call, or copies will
     * silently lose it.
     */
    public UserEntity makeCopyEntity(){
       return new UserEntity(userName, age, accidentLocation, accidentDate, genderPosition,
                                            vomitingOnestPos, vomitingTimesPos, nauseaDegreePos, frequencyStoolPos,
                                            consistencyPos, bleedingPos, mucosPos, abdominalPos,
                                            temperaturePos, bloodPressurePos, neurologicPos, erythemaPos,
                                            firstDayDescriptoin, lymphocyteValue, firstWeekDescription,
                                            neutrophilValue, plateletValue, secondWeekDescription,
                                            isUserSaved, isDefaultUser, isDirty);
    }
    /**
     * Calling any other setter leaves this flag unchanged, so callers must mark the entity dirty
     * themselves after editing it.
     */
    public void setDirty (boolean isDirty) {
        this.isDirty = isDirty;
    }
    public boolean isDirty () {return isDirty;}
    /**
     * Starts as false for an entity made through the no-arg constructor, as any Java boolean field
     * does, until something sets it.
     */
    boolean isDirty;

    /**
     * The data fields have package access rather than private, so code in
     * dalvevex.medic.nemm.entities can read or write them without going through the accessors.
     */
    String userName;
    String age;
    String accidentLocation;
    String accidentDate;
    /**
     * Nothing in this class limits the range of the position fields, so any int a caller passes,
     * negative included, is kept as is.
     */
    int genderPosition;
    int vomitingOnestPos;
    int vomitingTimesPos;
    int nauseaDegreePos;
    int frequencyStoolPos;
    int consistencyPos;
    int bleedingPos;
    int mucosPos;
    int abdominalPos;
    int temperaturePos;
    int bloodPressurePos;
    int neurologicPos;
    int erythemaPos;
    /**
     * The spelling firstDayDescriptoin is shared by the field, the constructor parameter, the
     * getter and the setter. Renaming one of them without the others breaks the matching accessor.
     */
    String firstDayDescriptoin;
    /**
     * The three value fields sit between the description strings in the constructor's parameter
     * list rather than grouped together. Check argument order against the signature when calling
     * it.
     */
    int lymphocyteValue;
    String firstWeekDescription;
    int neutrophilValue;
    int plateletValue;
    String secondWeekDescription;
    /**
     * isUserSaved and isDefaultUser are only stored and returned; nothing in this class reads them
     * to change its behaviour.
     */
    boolean isUserSaved;
    boolean isDefaultUser;

    public String getUserName() {
        return userName;
    }

    public String getAge() {
        return age;
    }

    public String getAccidentLocation() {
        return accidentLocation;
    }

    public String getAccidentDate() {
        return accidentDate;
    }

    public int getGenderPosition() {
        return genderPosition;
    }

    public int getVomitingOnestPos() {
        return vomitingOnestPos;
    }

    public int getVomitingTimesPos() {
        return vomitingTimesPos;
    }

    public int getNauseaDegreePos() {
        return nauseaDegreePos;
    }

    public int getFrequencyStoolPos() {
        return frequencyStoolPos;
    }

    public int getConsistencyPos() {
        return consistencyPos;
    }

    public int getBleedingPos() {
        return bleedingPos;
    }

    public int getMucosPos() {
        return mucosPos;
    }

    public int getAbdominalPos() {
        return abdominalPos;
    }

    public int getTemperaturePos() {
        return temperaturePos;
    }

    public int getBloodPressurePos() {
        return bloodPressurePos;
    }

    public int getNeurologicPos() {
        return neurologicPos;
    }

    public int getErythemaPos() {
        return erythemaPos;
    }

    public String getFirstDayDescriptoin() {
        return firstDayDescriptoin;
    }


    public String getFirstWeekDescription() {
        return firstWeekDescription;
    }

    public String getSecondWeekDescription() {
        return secondWeekDescription;
    }

    public boolean isUserSaved() {
        return isUserSaved;
    }

    public boolean isDefaultUser() {
        return isDefaultUser;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAccidentLocation(String accidentLocation) {
        this.accidentLocation = accidentLocation;
    }

    public void setAccidentDate(String accidentDate) {
        this.accidentDate = accidentDate;
    }

    public void setGenderPosition(int genderPosition) {
        this.genderPosition = genderPosition;
    }

    public void setVomitingOnestPos(int vomitingOnestPos) {
        this.vomitingOnestPos = vomitingOnestPos;
    }

    public void setVomitingTimesPos(int vomitingTimesPos) {
        this.vomitingTimesPos = vomitingTimesPos;
    }

    public void setNauseaDegreePos(int nauseaDegreePos) {
        this.nauseaDegreePos = nauseaDegreePos;
    }

    public void setFrequencyStoolPos(int frequencyStoolPos) {
        this.frequencyStoolPos = frequencyStoolPos;
    }

    public void setConsistencyPos(int consistencyPos) {
        this.consistencyPos = consistencyPos;
    }

    public void setBleedingPos(int bleedingPos) {
        this.bleedingPos = bleedingPos;
    }

    public void setMucosPos(int mucosPos) {
        this.mucosPos = mucosPos;
    }

    public void setAbdominalPos(int abdominalPos) {
        this.abdominalPos = abdominalPos;
    }

    public void setTemperaturePos(int temperaturePos) {
        this.temperaturePos = temperaturePos;
    }

    public void setBloodPressurePos(int bloodPressurePos) {
        this.bloodPressurePos = bloodPressurePos;
    }

    public void setNeurologicPos(int neurologicPos) {
        this.neurologicPos = neurologicPos;
    }

    public void setErythemaPos(int erythemaPos) {
        this.erythemaPos = erythemaPos;
    }

    public void setFirstDayDescriptoin(String firstDayDescriptoin) {
        this.firstDayDescriptoin = firstDayDescriptoin;
    }

    public void setFirstWeekDescription(String firstWeekDescription) {
        this.firstWeekDescription = firstWeekDescription;
    }

    public void setSecondWeekDescription(String secondWeekDescription) {
        this.secondWeekDescription = secondWeekDescription;
    }

    public void setUserSaved(boolean userSaved) {
        isUserSaved = userSaved;
    }

    public void setDefaultUser(boolean defaultUser) {
        isDefaultUser = defaultUser;
    }

    public void setLymphocyteValue(int lymphocyteValue) {
        this.lymphocyteValue = lymphocyteValue;
    }

    public void setNeutrophilValue(int neutrophilValue) {
        this.neutrophilValue = neutrophilValue;
    }

    public void setPlateletValue(int plateletValue) {
        this.plateletValue = plateletValue;
    }

    public int getLymphocyteValue() {
        return lymphocyteValue;
    }

    public int getNeutrophilValue() {
        return neutrophilValue;
    }

    public int getPlateletValue() {
        return plateletValue;
    }

}
