/*
 * Declares an abstract subclass of AdActivity with no members of its own, so subclasses get
 * AdActivity's behavior unchanged.
 */
package tai.mengzhu.circle.activty.toolActivity;

import tai.mengzhu.circle.ad.AdActivity;

public abstract class BaseFunActivity extends AdActivity {

}
