/*
 * Three static groups of attribute ids held as int arrays, each listed in ascending order. The
 * abstract class declares nothing else.
 */
package app.ui.styleids;

public abstract class AttrIdGroups {
    public static final int[] groupOneIds = {16843173, 16843551, 16844359, 2130968624, 2130969101};
    public static final int[] groupThreeIds = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968999, 2130969008, 2130969009, 2130969010, 2130969654};
    public static final int[] groupTwoIds = {2130969001, 2130969002, 2130969003, 2130969004, 2130969005, 2130969006, 2130969007};
}
