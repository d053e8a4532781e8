/*
 * Turns the consent vendor list JSON into lookup tables for purposes, special purposes, features,
 * data categories, Stack 42 and vendors, then builds the rows of the purposes tab and the partners
 * tab. parse is the only entry point and fills the tables before building rows, since the rows
 * read purposes, stack, vendors and googleVendors. Rows live in parallel lists: index i of
 * purposeItems pairs with index i of purposeChildren, which is null or a list of child Requests,
 * and the same holds for partnerItems and partnerChildren. Many row ids are keys from
 * ConsentStateMachine.encode.
 */
package consent;

import android.content.Context;
import android.content.res.Resources;

import app.consent.ConsentStateMachine;
import app.consent.ui.TabIndicatorHelper;
import app.ui.events.Request;

import com.solmevel.palavras_cruzadas_diretas.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class VendorList
{
    /* The version number of the vendor list */
    public int version = 0;

    /* Purposes, special purposes, features, data categories, Stack 42 and
       vendors. These are filled in by parse() and null before that. */
    public Purpose[] purposes = null, specialPurposes = null, features = null;
    /**
     * Indexed by category id, with null at ids that have no entry.
     */
    public NamedEntry dataCategories[] = null;
    public NamedEntry stack = null;
    /**
     * Raw lists holding Vendor objects: googleVendors from the "google" array and vendors from the
     * "vendors" array, both in case-insensitive name order.
     */
    public ArrayList googleVendors = null;
    public ArrayList vendors = null;
    public ArrayList<Vendor> prioritizedVendors = null;
    /**
     * Built with this list; parse uses its keyForId while building the stack rows and calls
     * advanceGeneration once all rows exist.
     */
    public final ConsentStateMachine consentHelper = new ConsentStateMachine( this );

    /**
     * Only ever appended to and never cleared, so every add to an item list must be matched by one
     * add to its children list; VendorListTask parses each reply into a new VendorList.
     */
    public final ArrayList purposeItems = new ArrayList(),
           purposeChildren = new ArrayList(),
           partnerItems = new ArrayList(),
           partnerChildren = new ArrayList();

    /* Returns the entries of the given array indexed by their IDs. */
    public static Purpose[] parsePurposes
        ( JSONObject root, String key, boolean isGeneral )
        throws JSONException
    {
        // Starts at 0, so an empty JSON array still yields a one-slot array holding only null.
        int maxPurposeId = 0;  // initially no purposes
        ArrayList res = new ArrayList();
        JSONArray purps = root.getJSONArray( key );

        for( int i = 0, n = purps.length(); i < n; i++ )
        {
            JSONObject purpose = purps.getJSONObject(i);
            Purpose result;
            res.add( result = new Purpose() );
            result.id = purpose.getInt( "id" );
            maxPurposeId = Math.max( maxPurposeId, result.id );
            result.name = purpose.getString( "name" );
            result.description = purpose.getString( "desc" );
            JSONArray exam = purpose.getJSONArray( "exam" );
            String[] examples = new String[exam.length()];
            for( int j = 0; j < examples.length; j++ )
                examples[j] = exam.getString( j );
            result.examples = examples;
            // Only the general purposes carry cp and cpLI; for the others both counts stay 0.
            // Every other key read here is required, and a missing one throws JSONException.
            if( isGeneral )
            {
                result.consentCount = purpose.getInt( "cp" );
                result.legIntCount = purpose.getInt( "cpLI" );
            }
        }

        // Entries are placed by id, not by order: ids 1, 2 and 4 give an array of length 5 with
        // null at 0 and 3, and a repeated id keeps the later entry.
        Purpose[] arr = new Purpose[maxPurposeId + 1];
        for( int i = 0; i < res.size(); i++ )
            arr[((Purpose)res.get(i)).id] = (Purpose)res.get(i);
        return arr;
    }

    /* Reads an object of numeric keys and int values into key/value pairs. */
    public static ViewPosition[] parseRestrictions( JSONObject obj )
        throws JSONException
    {
        // Each key must be a decimal integer, or Integer.parseInt throws NumberFormatException;
        // {"2":1,"7":0} gives (left 2, top 1) and (left 7, top 0), in the order keys() returns
        // them.
        int nr = obj.length();
        ViewPosition[] arr = new ViewPosition[nr];
        Iterator<String> iter = obj.keys();
        int i = 0;
        while( iter.hasNext() )
        {
            String k = iter.next();
            int v = obj.getInt( k );
            // Keeps i inside the array sized from length() before iterating.
            if( i < nr )
            {
                ViewPosition rp;
                arr[i++] = rp = new ViewPosition();
                rp.left = Integer.parseInt( k );
                rp.top = v;
            }
        }

        return arr;
    }

    public static void addItem
        ( ArrayList items, ArrayList children, Request item,
          ArrayList child )
    {
        items.add( item );
        children.add( child );
    }

    /**
     * For each non-null entry, adds a header row of kind 2 whose single child of kind 5 carries
     * the name, description and examples; the child's purposeId is 0 and purpose is null, unlike
     * the purpose-1 row in parse. Null slots left by id indexing are skipped.
     */
    public void addSection( Purpose[] purposes )
    {
        for( Purpose purpose : purposes )
        {
            if( purpose == null ) continue;
            String name = purpose.name, description = purpose.description;

            Request hItem = new Request();
            hItem.kind = 2;
            hItem.flagged = true;
            hItem.title = name;

            final Request rItem = new Request();
            rItem.kind = 5;
            rItem.flagged = true;
            rItem.purposeId = 0;
            rItem.title = name;
            rItem.text = description;
            rItem.examples = purpose.examples;
            rItem.purpose = null;

            ArrayList rChildren = new ArrayList();
            rChildren.add( rItem );
            addItem( purposeItems, purposeChildren, hItem, rChildren );
        }
    }

    // Parses the vendor list JSON and builds the item lists of the
    // purposes tab and the partners tab.
    public void parse( Context ctx, String result ) throws JSONException
    {
        // current is reused for each JSON object read below.
        JSONObject root = new JSONObject( result ), current;

        version = root.getInt( "version" );

        // purposes must exist before stack42 is read, since the stack's bits are looked up in this
        // array.
        purposes = parsePurposes( root, "purposes", true );
        specialPurposes =
            parsePurposes( root, "specialPurposes", false );
        features = parsePurposes( root, "features", false );
        // Sized from maxDataCategories; a category id above that value throws
        // ArrayIndexOutOfBoundsException.
        NamedEntry[] categories =
            new NamedEntry[root.getInt( "maxDataCategories" ) + 1];
        JSONArray cats = root.getJSONArray( "dataCategories" );
        for( int i = 0, nC = cats.length(); i < nC; i++ )
        {
            current = cats.getJSONObject(i);
            int cid = current.getInt( "id" );
            NamedEntry c;
            categories[cid] = c = new NamedEntry();
            c.name = current.getString( "name" );
            c.content = current.getString( "desc" );
        }
        dataCategories = categories;

        NamedEntry s = new NamedEntry();
        JSONObject s42 = root.getJSONObject( "stack42" );
        int p = s42.getInt( "purp" );
        s.name = s42.getString( "name" );
        // Bit i of p selects purposes[i] in ascending order: p = 0b1010 gives purposes[1] and
        // purposes[3]. Bits at or past purposes.length are not copied and leave null at the end of
        // content.
        s.content = new Purpose[Integer.bitCount( p )];
        for( int i = 0, k = 0; i < purposes.length; i++ )
            if( (p & (1 << i)) != 0 )
                ((Purpose[])s.content)[k++] = purposes[i];
        stack = s;

        ArrayList goo = new ArrayList();
        JSONArray google = root.getJSONArray( "google" );
        for( int i = 0, nO = google.length(); i < nO; i++ )
        {
            current = google.getJSONObject(i);
            Vendor vendor;
            goo.add( vendor = new Vendor() );
            vendor.id = current.getInt( "id" );
            vendor.name = current.getString( "name" );
            vendor.policyUrl = current.getString( "url" );
        }
        Collections.sort( goo, new MultiComparator(1) );
        googleVendors = goo;

        ArrayList tcfVendors = new ArrayList();
        // The google variable is reused for the "vendors" array.
        google = root.getJSONArray( "vendors" );
        for( int i = 0, nO = google.length(); i < nO; i++ )
        {
            current = google.getJSONObject(i);
            Vendor vendor;
            tcfVendors.add( vendor = new Vendor() );
            vendor.id = current.getInt( "id" );
            vendor.name = current.getString( "name" );

            JSONObject ret = current.getJSONObject( "ret" );
            VendorRestrictions r;
            vendor.restrictions = r = new VendorRestrictions();
            // stdR is optional and defaults to -1; purp and spurp are required objects.
            r.standardRestriction = ret.optInt( "stdR", -1 );
            r.purposeRestrictions = parseRestrictions( ret.getJSONObject("purp") );
            r.specialPurposeRestrictions = parseRestrictions(ret.getJSONObject("spurp"));

            vendor.purposeIds = current.getInt( "purp" );
            vendor.specialPurposeIds = current.getInt( "spec" );
            vendor.legIntIds = current.getInt( "LI" );
            vendor.featureIds = current.getInt( "feat" );
            vendor.dataIds = current.getInt( "data" );
            vendor.policyUrl = current.getString( "pURL" );
            vendor.legIntUrl = current.getString( "lURL" );
        }

        // index is the position in this name order, the same k used below in encode(4, k) and
        // encode(5, k).
        Collections.sort( tcfVendors, new MultiComparator(0) );
        for( int k = 0; k < tcfVendors.size(); k++ )
            ((Vendor)tcfVendors.get(k)).index = k;
        vendors = tcfVendors;

        // Vendors listed in preferredVendorIds come first, in that order
        TreeMap<Integer,Vendor> vendorLookup = new TreeMap<>();
        // Each preferred id starts mapped to null, so containsKey marks it as preferred even when
        // no vendor has it; the next loop fills in matching vendors.
        for( int k = 0; k < ConsentText.preferredVendorIds.length; k++ )
            vendorLookup.put( ConsentText.preferredVendorIds[k], null );

        for( Object o : vendors )
        {
            Vendor v = (Vendor)o;
            if( vendorLookup.containsKey( v.id ) )
                vendorLookup.put( v.id, v );
        }

        // Preferred vendors come first in preferredVendorIds order, then the rest in name order. If two
        // vendors share a preferred id, only the later one in name order is kept.
        ArrayList pVendors = new ArrayList( vendors.size() );
        // Preferred ids with no matching vendor stay null and are skipped.
        for( int k = 0; k < ConsentText.preferredVendorIds.length; k++ )
        {
            Vendor m = vendorLookup.get( ConsentText.preferredVendorIds[k] );
            if( m == null ) continue;
            pVendors.add( m );
        }

        // Skips every vendor whose id is preferred, so none appears twice.
        for( Object o : vendors )
        {
            Vendor v = (Vendor)o;
            if( !vendorLookup.containsKey( v.id ) )
                pVendors.add( v );
        }

        prioritizedVendors = pVendors;

        Resources r = ctx.getResources();
        TabIndicatorHelper.getInstance();

        // Rows of the purposes tab follow, top to bottom.
        Request item = new Request();
        item.kind = 10;
        item.id = 16;
        addItem
            ( purposeItems, purposeChildren,
              item,
              null );

        String text = r.getString( R.string.mcp_purposes_text_1 );
        item = new Request();
        item.kind = 1;
        item.text = text;
        purposeItems.add( item );
        purposeChildren.add( null );

        text = r.getString( R.string.mcp_enable_all );
        // Row titled from mcp_enable_all, keyed encode(3, 2), with text "ONLY".
        long pp = ConsentStateMachine.encode( 3, 2 );
        item = new Request();
        item.kind = 7;
        item.title = text;
        item.id = pp;
        item.text = "ONLY";
        purposeItems.add( item );
        purposeChildren.add( null );

        purposeItems.add
            ( Request.withTitle
              ( r.getString( R.string.mcp_purposes_purp_header ) ) );
        purposeChildren.add( null );

        // Requires purposes to hold an entry with id 1; otherwise this line or the next throws.
        Purpose x = purposes[1];
        // Header keyed encode(1, 1) whose single kind 5 child carries purpose 1 itself, with its
        // id and object set.
        Request pItem =
            Request.withIdAndTitle( ConsentStateMachine.encode( 1, 1L ), x.name );
        item = new Request();
        item.kind = 5;
        item.flagged = true;
        item.purposeId = x.id;
        item.title = x.name;
        item.text = x.description;
        item.examples = x.examples;
        item.purpose = x;

        ArrayList rChildren = new ArrayList();
        rChildren.add( item );

        addItem
            ( purposeItems, purposeChildren,
              pItem,
              rChildren );

        // Children of the Stack 42 header: one kind 6 row per stack purpose, keyed by
        // consentHelper.keyForId.
        rChildren = new ArrayList();
        Purpose[] stackPurposes = (Purpose[])stack.content;
        for( int k = 0, nP = stackPurposes.length; k < nP; k++ )
        {
            x = stackPurposes[k];
            long pr = consentHelper.keyForId( x.id );
            // secondaryId is 0 for ids 1, 3, 4, 5 and 6, else encode(2, id); for example, id 2
            // gets encode(2, 2).
            pp = (x.id != 1 && x.id != 3 && x.id != 4 && x.id != 5 && x.id != 6 ) ?
                ConsentStateMachine.encode( 2, x.id ) : 0L;

            item = new Request();
            item.kind = 6;
            item.purposeId = x.id;
            item.title = x.name;
            item.text = x.description;
            item.examples = x.examples;
            item.id = pr;
            item.secondaryId = pp;
            item.purpose = x;
            rChildren.add( item );
        }

        text = (String)stack.name;
        // Stack header keyed encode(3, 1), added directly with its child list at the same index.
        purposeItems.add
            ( Request.withIdAndTitle( ConsentStateMachine.encode( 3, 1 ), text ) );
        purposeChildren.add( rChildren );

        // The next line clears flagged on the last row added: the last special purpose's header,
        // or the stack header when specialPurposes has no non-null entries.
        addSection( specialPurposes );
        ((Request)purposeItems.get(purposeItems.size() - 1)).flagged = false;
        purposeItems.add
            ( Request.withTitle
              ( r.getString( R.string.mcp_purposes_feat_header ) ) );
        purposeChildren.add( null );
        // Same flag clearing, here on the last feature header, or on the features title row when
        // no feature was added.
        addSection( features );
        ((Request)purposeItems.get(purposeItems.size() - 1)).flagged = false;
        purposeItems.add
            ( Request.withTitle
             ( r.getString( R.string.mcp_purposes_part_header ) ) );
        purposeChildren.add( null );
        text = r.getString( R.string.mcp_purposes_view_partners );

        item = new Request();
        item.kind = 8;
        item.title = text;
        purposeItems.add( item );
        purposeChildren.add( null );
        // An empty-title row ends the purposes tab.
        purposeItems.add( Request.withTitle( "" ) );
        purposeChildren.add( null );

        r = ctx.getResources();
        TabIndicatorHelper.getInstance();

        // Rows of the partners tab start here.
        item = new Request();
        item.kind = 10;
        item.id = 22;
        addItem
            ( partnerItems, partnerChildren,
              item,
              null );

        text = r.getString( R.string.mcp_partner_enable_all );
        item = new Request();
        item.kind = 7;
        item.title = text;
        // Partner row keyed encode(3, 3), with empty text.
        item.id = ConsentStateMachine.encode( 3, 3 );
        item.text = "";
        partnerItems.add( item );
        partnerChildren.add( null );

        partnerItems.add
            ( Request.withTitle
              ( r.getString( R.string.mcp_partner_iab_tcf_header ) ) );
        partnerChildren.add( null );
        item = new Request();
        item.kind = 1;
        item.text = r.getString( R.string.mcp_partner_top_text );
        partnerItems.add( item );
        partnerChildren.add( null );

        // Walks vendors in name order, not prioritizedVendors, so k equals vendor.index.
        for( int k = 0, nE = vendors.size(); k < nE; k++ )
        {
            final Vendor vendor = (Vendor)vendors.get(k);
            final boolean vendorScope = (vendor.purposeIds != 0);

            // Vendors with no purposes get id 0 instead of encode(4, k).
            long id = vendorScope ? ConsentStateMachine.encode(4, k) : 0L;

            // Numbered vendor list
            Request vItem =
                Request.withIdAndTitle( id, vendor.name );

            rChildren = new ArrayList();

            // The single kind 9 child carries the vendor and the key encode(5, k).
            long pr = ConsentStateMachine.encode( 5, k );

            item = new Request();
            item.kind = 9;
            item.flagged = true;
            item.vendor = vendor;
            item.id = pr;
            rChildren.add( item );
            addItem
                ( partnerItems, partnerChildren, vItem, rChildren );
        }

        partnerItems.add
            ( Request.withTitle
              ( r.getString( R.string.mcp_partner_other_header ) ) );
        partnerChildren.add( null );
        item = new Request();
        item.kind = 1;
        item.text = r.getString( R.string.mcp_partner_second_text );
        partnerItems.add( item );
        partnerChildren.add( null );

        for( int k = 0, nE = googleVendors.size(); k < nE; k++ )
        {
            final Vendor vendor = (Vendor)googleVendors.get(k);
            // Adds 10000 to k so these keys stay apart from the TCF rows' encode(4, k) while there
            // are fewer than 10000 TCF vendors; the first entry gets encode(4, 10000).
            long id = ConsentStateMachine.encode( 4, k + 10000 );

            // Numbered vendor list, Google section
            Request vItem =
                Request.withIdAndTitle( id, vendor.name );

            rChildren = new ArrayList();

            // The only child, kind 11, carries just the policy URL.
            final Request gItem = new Request();
            gItem.kind = 11;
            gItem.flagged = true;
            gItem.url = vendor.policyUrl;

            rChildren.add( gItem );
            addItem
                ( partnerItems, partnerChildren, vItem, rChildren );
        }

        partnerItems.add( Request.withTitle( "" ) );
        partnerChildren.add( null );

        // Runs only after both tabs are fully built.
        consentHelper.advanceGeneration();
    }
}
