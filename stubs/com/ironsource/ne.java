// Stand-in for an internal unit of the IronSource/LevelPlay ads SDK (not served by any registry).
package com.ironsource;

public class ne {
}
