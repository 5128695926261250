/*
 * Feeds a two-column grid of star pattern entries. Each row shows a number and an image opened
 * from the app assets under "star/", named by the entry's topic. A read mark and a last-visited
 * mark come from storage. Tapping a row stores it as read and as last visited, then opens
 * TutorialWebView with that row's link plus the links of every row in the list.
 */
package com.fentatia.LearnPython;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class StarpatternAdapter extends RecyclerView.Adapter
{
    private Context ctx;
    private ArrayList<Tutorial> tutoriallist;
     /**
      * Assigned in each Mywidgetcontainer constructor, so it is set once onCreateViewHolder has
      * run; onBindViewHolder depends on that order.
      */
     dataclass storage;
    /**
     * Shared by every bind and overwritten on each call, so neither field holds state for one row.
     */
    int lastvisitedpage=0;
    boolean readed;
    public StarpatternAdapter(Context ctx, ArrayList<Tutorial> tutoriallist)
    {
        this.ctx = ctx;
        // Keeps the caller's list itself, not a copy, until updateList replaces it.
        this.tutoriallist = tutoriallist;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
       View view=LayoutInflater.from(ctx).inflate(R.layout.starpatternrow,null);
        return new Mywidgetcontainer(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
        final Mywidgetcontainer container=(Mywidgetcontainer)holder;
        final Tutorial tutorial=tutoriallist.get(position);
        // Collects every entry's link in list order, rebuilt on each bind, so the web view gets
        // the whole sequence and not only the tapped row.
        final ArrayList<String> linkList=new ArrayList<>();
        for (int i = 0; i < tutoriallist.size(); i++) {
            linkList.add(tutoriallist.get(i).getLink());
        }
        // Read state is keyed by position, so row 2 reads "patternprg2". The click handler below
        // writes the same key, and StarpatternContainer reads it too, so all three must use the
        // same prefix.
        readed=Boolean.parseBoolean(storage.read(dataclass.BOOLEAN,"patternprg"+position).toString());
        lastvisitedpage=(int)storage.read("starlast",dataclass.INTEGER);
        if (readed)
            container.imgmark.setVisibility(View.VISIBLE);
        else
            container.imgmark.setVisibility(View.GONE);
        // Only the row whose position equals the stored "starlast" index shows the marker; every
        // other row hides it, which also resets a recycled view.
        if (lastvisitedpage==position) {
            container.lastvisited.setVisibility(View.VISIBLE);
        }else{
            container.lastvisited.setVisibility(View.GONE);
        }
        container.lblcount.setText(tutoriallist.get(position).getCount());
        try
        {
            // Needs StarpatternContainer to have set its static assetManager before any bind. The
            // topic text doubles as the asset file name.
            InputStream is = StarpatternContainer.assetManager.open("star/" + tutoriallist.get(position).getTopic());
            Drawable d = Drawable.createFromStream(is, null);
            is.close();
            container.lbltutorialtitle.setImageDrawable(d);
        } catch (IOException ex)
        {
            return;
        }
        container.crdtutorial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                container.imgmark.setVisibility(View.VISIBLE);
                // Checks the read flag captured in the Tutorial when the list was built, not the
                // value just read from storage during this bind.
                if (!tutorial.getIsreaded())
                {
                    storage.write("patternprg" + position, true);
                }
                // Later binds compare their position against this stored index to place the
                // last-visited marker.
                storage.write("starlast",position);

                dataclass.counter++;
                Intent intent=new Intent(ctx,TutorialWebView.class);
                intent.putExtra("id","patternprg");
                intent.putExtra("url",tutoriallist.get(position).getLink());
                intent.putExtra("strArray", linkList);
                ctx.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount()
    {
        return tutoriallist.size();
    }


   /**
    * Copies the given entries into a new list, so later additions or removals on newList do not
    * reach the adapter, then redraws every row.
    */
   public void updateList(ArrayList<Tutorial> newList)
    {

        tutoriallist = new ArrayList<>();
        tutoriallist.addAll(newList);
        notifyDataSetChanged();
    }

    class Mywidgetcontainer extends RecyclerView.ViewHolder
    {
         LinearLayout crdtutorial;
         ImageView imgmark,lastvisited;
        public ImageView lbltutorialtitle;
        public Button lblcount;


        public Mywidgetcontainer(View view)
        {
            super(view);
            storage=new dataclass(ctx);
            lbltutorialtitle=view.findViewById(R.id.lbltutorialtitle);
            crdtutorial=view.findViewById(R.id.crdtutorialrow);
            lblcount=view.findViewById(R.id.lblcount1);
            imgmark=view.findViewById(R.id.imgmark);
            lastvisited=view.findViewById(R.id.lastvisited4);

        }
    }


}
