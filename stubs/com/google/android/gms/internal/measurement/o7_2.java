// Stand-in for the Play services measurement internal class o7_2 (R8 name, not served); only the members this project calls.
package com.google.android.gms.internal.measurement;

public class o7_2 {
}
