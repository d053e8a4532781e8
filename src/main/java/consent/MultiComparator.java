/*
 * Orders Vendors by name, ignoring case, when kind is 0 or 1; for any other kind it orders byte
 * arrays, shorter first, then by the first differing byte.
 */
package consent;

import java.util.Comparator;

public final class MultiComparator implements Comparator
{
    public final int kind;

    public MultiComparator( int k ) { this.kind = k; }

    @Override
    public int compare( Object a, Object b )
    {
        switch( kind )
        {
          case 0:
            return ((Vendor)a).name.compareToIgnoreCase( ((Vendor)b).name );

          case 1:
            return ((Vendor)a).name.compareToIgnoreCase( ((Vendor)b).name );
        }

        byte[] array1 = (byte[])a, array2 = (byte[])b;

        if( array1.length == array2.length )
            for( int i = 0; i < array1.length; i++ )
            {
                // Bytes are signed, so 0x80 (-128) sorts before 0x01.
                int c1 = array1[i], c2 = array2[i];
                if( c1 != c2 )
                    return c1 - c2;
            }
        else
        {
            return array1.length - array2.length;
        }

        return 0;
    }
}
