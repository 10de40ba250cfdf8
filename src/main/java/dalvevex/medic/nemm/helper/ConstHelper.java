/*
 * Declares the public class ConstHelper in the helper package, with no members.
 */
package dalvevex.medic.nemm.helper;

@SuppressWarnings("unused")
public class ConstHelper {

}
