// Stand-in for an internal ad listener of the IronSource/LevelPlay ads SDK (not served by any registry).
package com.ironsource;

public class G {
}
