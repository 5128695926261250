/*
 * Feeds a list of tutorial entries for one section, chosen by the static TutorialContainer.id. On
 * each bind, the section decides which key prefix is read for the row's read flag and which
 * "…last" key gives the last-visited index. The bind then sets both marks, the number and the
 * title. Tapping a row writes the read flag and last-visited index under matching keys and opens
 * TutorialWebView with the section id, the row's link and every row's link. The bind switch and
 * the click switch must list the same sections with the same key prefixes.
 */
package com.fentatia.LearnPython;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class TutorialAdapter extends RecyclerView.Adapter
{
    private Context ctx;
    private ArrayList<Tutorial> tutoriallist;
    /**
     * Assigned in each Mywidgetcontainer constructor, so it is set by the time onCreateViewHolder
     * returns and any bind runs.
     */
    dataclass storage;
    /**
     * Shared by all binds and starts at 0. When the id matches no case, it keeps the value left by
     * the previous bind.
     */
    int lastvisitedpage=0;
    /**
     * Set only inside the bind switch cases, and like lastvisitedpage it holds no state for one
     * row.
     */
    boolean readed;
    public TutorialAdapter(Context ctx, ArrayList<Tutorial> tutoriallist)
    {
        this.ctx = ctx;
        // Keeps the caller's list itself, not a copy, until updateList replaces it.
        this.tutoriallist = tutoriallist;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
       View view=LayoutInflater.from(ctx).inflate(R.layout.row,null);
        return new Mywidgetcontainer(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position)
    {

        final Mywidgetcontainer container=(Mywidgetcontainer)holder;
        final Tutorial tutorial=tutoriallist.get(position);
        // Read once per bind and captured by the click listener, so a tap uses the section that
        // was current when the row was bound. A null id makes the string switches throw a
        // NullPointerException.
        final String id=TutorialContainer.id;
        // Every row's link in list order, rebuilt on each bind and passed as the "strArray" extra.
        final ArrayList<String> linkList=new ArrayList<>();
        for (int i = 0; i < tutoriallist.size(); i++) {
            linkList.add(tutoriallist.get(i).getLink());
        }
        // A key is the section prefix plus the position, for example "basic" with row 3 gives
        // "basic3".
        StringBuilder builder;
        // Each case reads its own read key and its own last-visited index. An id with no case
        // leaves the read mark as the recycled view last had it.
        switch (id)
        {
            case "basic":
                builder=new StringBuilder().append("basic").append(position);
                readed=Boolean.parseBoolean(storage.read(dataclass.BOOLEAN,builder.toString()).toString());
                // Written by the click handler's "basic" case under the same key.
                lastvisitedpage=(int)storage.read("basiclast",dataclass.INTEGER);
                if (readed)
                    container.imgmark.setVisibility(View.VISIBLE);
                else
                    container.imgmark.setVisibility(View.GONE);
                break;
            case "oopconcept":
                // Keys here are "oopconcept"+position and "oopconceptlast", matching the
                // "oopconcept" case of the click switch.
                builder=new StringBuilder().append("oopconcept").append(position);
                readed=Boolean.parseBoolean(storage.read(dataclass.BOOLEAN,builder.toString()).toString());
                lastvisitedpage=(int)storage.read("oopconceptlast",dataclass.INTEGER);
                if (readed)
                    container.imgmark.setVisibility(View.VISIBLE);
                else
                    container.imgmark.setVisibility(View.GONE);
                break;
            case "flask":
                // Keys "flask"+position and "flasklast" match the "flask" case written on tap.
                builder=new StringBuilder().append("flask").append(position);
                readed=Boolean.parseBoolean(storage.read(dataclass.BOOLEAN,builder.toString()).toString());
                lastvisitedpage=(int)storage.read("flasklast",dataclass.INTEGER);
                if (readed)
                    container.imgmark.setVisibility(View.VISIBLE);
                else
                    container.imgmark.setVisibility(View.GONE);
                break;
            case "advance":
                builder=new StringBuilder().append("advance").append(position);
                readed=Boolean.parseBoolean(storage.read(dataclass.BOOLEAN,builder.toString()).toString());
                lastvisitedpage=(int)storage.read("advancelast",dataclass.INTEGER);
                if (readed)
                    container.imgmark.setVisibility(View.VISIBLE);
                else
                    container.imgmark.setVisibility(View.GONE);
                break;
            case "mysql":
                // The prefix is "sql" although the case is "mysql". The click handler also writes
                // "sql"+position, so row 2 reads and writes "sql2", while the last-visited index
                // stays under "mysqllast".
                builder=new StringBuilder().append("sql").append(position);
                readed=Boolean.parseBoolean(storage.read(dataclass.BOOLEAN,builder.toString()).toString());
                lastvisitedpage=(int)storage.read("mysqllast",dataclass.INTEGER);
                if (readed)
                    container.imgmark.setVisibility(View.VISIBLE);
                else
                    container.imgmark.setVisibility(View.GONE);
                break;
            case "faq":
                builder=new StringBuilder().append("faq").append(position);
                readed=Boolean.parseBoolean(storage.read(dataclass.BOOLEAN,builder.toString()).toString());
                lastvisitedpage=(int)storage.read("faqlast",dataclass.INTEGER);
                if (readed)
                    container.imgmark.setVisibility(View.VISIBLE);
                else
                    container.imgmark.setVisibility(View.GONE);
                break;
            case "gui":
                builder=new StringBuilder().append("gui").append(position);
                readed=Boolean.parseBoolean(storage.read(dataclass.BOOLEAN,builder.toString()).toString());
                lastvisitedpage=(int)storage.read("guilast",dataclass.INTEGER);
                if (readed)
                    container.imgmark.setVisibility(View.VISIBLE);
                else
                    container.imgmark.setVisibility(View.GONE);
                break;
            case "keyword":
                // Keys "keyword"+position and "keywordlast" pair with the "keyword" case of the
                // click switch.
                builder=new StringBuilder().append("keyword").append(position);
                readed=Boolean.parseBoolean(storage.read(dataclass.BOOLEAN,builder.toString()).toString());
                lastvisitedpage=(int)storage.read("keywordlast",dataclass.INTEGER);
                if (readed)
                    container.imgmark.setVisibility(View.VISIBLE);
                else
                    container.imgmark.setVisibility(View.GONE);
                break;
            case "django":
                builder=new StringBuilder().append("django").append(position);
                readed=Boolean.parseBoolean(storage.read(dataclass.BOOLEAN,builder.toString()).toString());
                lastvisitedpage=(int)storage.read("djangolast",dataclass.INTEGER);
                if (readed)
                    container.imgmark.setVisibility(View.VISIBLE);
                else
                    container.imgmark.setVisibility(View.GONE);
                break;
            case "numpy":
                builder=new StringBuilder().append("numpy").append(position);
                readed=Boolean.parseBoolean(storage.read(dataclass.BOOLEAN,builder.toString()).toString());
                lastvisitedpage=(int)storage.read("numpylast",dataclass.INTEGER);
                if (readed)
                    container.imgmark.setVisibility(View.VISIBLE);
                else
                    container.imgmark.setVisibility(View.GONE);
                break;
            case "mongodb":
                builder=new StringBuilder().append("mongodb").append(position);
                readed=Boolean.parseBoolean(storage.read(dataclass.BOOLEAN,builder.toString()).toString());
                lastvisitedpage=(int)storage.read("mongodblast",dataclass.INTEGER);
                if (readed)
                    container.imgmark.setVisibility(View.VISIBLE);
                else
                    container.imgmark.setVisibility(View.GONE);
                break;
            case "sqlite":
                // Keys "sqlite"+position and "sqlitelast" are distinct from the "sql" keys of the
                // mysql section, so the two sections do not share read marks.
                builder=new StringBuilder().append("sqlite").append(position);
                readed=Boolean.parseBoolean(storage.read(dataclass.BOOLEAN,builder.toString()).toString());
                lastvisitedpage=(int)storage.read("sqlitelast",dataclass.INTEGER);
                if (readed)
                    container.imgmark.setVisibility(View.VISIBLE);
                else
                    container.imgmark.setVisibility(View.GONE);
                break;
            case "post":
                // Keys "post"+position and "postlast" pair with the "post" case written on tap.
                builder=new StringBuilder().append("post").append(position);
                readed=Boolean.parseBoolean(storage.read(dataclass.BOOLEAN,builder.toString()).toString());
                lastvisitedpage=(int)storage.read("postlast",dataclass.INTEGER);
                if (readed)
                    container.imgmark.setVisibility(View.VISIBLE);
                else
                    container.imgmark.setVisibility(View.GONE);
                break;
        }

        // Only the row whose position equals the stored index shows the marker; every other row
        // hides it, which resets recycled views.
        if (lastvisitedpage==position) {
            container.lastvisited.setVisibility(View.VISIBLE);
        }else{
            container.lastvisited.setVisibility(View.GONE);
        }
        // The number and title are set as text here, unlike StarpatternAdapter, which loads the
        // topic as an image.
        container.lblcount.setText(tutoriallist.get(position).getCount());
        container.lbltutorialtitle.setText(tutoriallist.get(position).getTopic());
        container.crdtutorial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Cases appear in a different order from the bind switch, but each one writes
                // exactly the keys its bind case reads. A new section needs a case in both
                // switches.
                switch (id)
                {
                    case "advance":
                        // Checks the read flag stored in the Tutorial when the list was built, not
                        // the value read during this bind.
                        if (!tutorial.getIsreaded())
                        {
                            storage.write("advance" + position, true);
                        }
                        // Records this position as the section's last visited, so the next bind of
                        // this section moves the marker here.
                        storage.write("advancelast",position);
                        break;
                    case "oopconcept":
                        if (!tutorial.getIsreaded())
                        {
                            storage.write("oopconcept" + position, true);
                        }
                        storage.write("oopconceptlast",position);
                        break;
                    case "mysql":
                        if (!tutorial.getIsreaded())
                        {
                            // Writes "sql"+position to match the key the "mysql" bind case reads.
                            storage.write("sql" + position, true);
                        }
                        storage.write("mysqllast",position);
                        break;
                    case "faq":
                        if (!tutorial.getIsreaded())
                        {
                            storage.write("faq" + position, true);
                        }
                        storage.write("faqlast",position);
                        break;
                    case "gui":
                        if (!tutorial.getIsreaded())
                        {
                            storage.write("gui" + position, true);
                        }
                        storage.write("guilast",position);
                        break;
                    case "post":
                        if (!tutorial.getIsreaded())
                        {
                            storage.write("post" + position, true);
                        }
                        storage.write("postlast",position);
                        break;
                    case "basic":
                        if (!tutorial.getIsreaded())
                        {
                            storage.write("basic" + position, true);
                        }
                        storage.write("basiclast",position);
                        break;
                    case "keyword":
                        if (!tutorial.getIsreaded())
                        {
                            storage.write("keyword" + position, true);
                        }
                        storage.write("keywordlast",position);
                        break;
                    case "numpy":
                        if (!tutorial.getIsreaded())
                        {
                            storage.write("numpy" + position, true);
                        }
                        storage.write("numpylast",position);
                        break;
                    case "django":
                        if (!tutorial.getIsreaded())
                        {
                            storage.write("django" + position, true);
                        }
                        storage.write("djangolast",position);
                        break;
                    case "sqlite":
                        if (!tutorial.getIsreaded())
                        {
                            storage.write("sqlite" + position, true);
                        }
                        storage.write("sqlitelast",position);
                        break;
                    case "mongodb":
                        if (!tutorial.getIsreaded())
                        {
                            storage.write("mongodb" + position, true);
                        }
                        storage.write("mongodblast",position);
                        break;
                    case "flask":
                        if (!tutorial.getIsreaded())
                        {
                            storage.write("flask" + position, true);
                        }
                        storage.write("flasklast",position);
                        break;

                }


                // Static counter on dataclass, shared with StarpatternAdapter, which increments it
                // the same way.
                dataclass.counter++;
                // Shows the read mark at once, without waiting for a rebind to read it back from
                // storage.
                container.imgmark.setVisibility(View.VISIBLE);
                Intent intent=new Intent(ctx,TutorialWebView.class);
                // The web view gets the section id, the tapped row's link and the full link list.
                intent.putExtra("id",id);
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

    /**
     * Holds one row's views. As an inner class it also sets the adapter's shared storage field.
     */
    class Mywidgetcontainer extends RecyclerView.ViewHolder
    {
         LinearLayout crdtutorial;
         ImageView imgmark,lastvisited;
        public TextView lbltutorialtitle;
        public TextView lblcount;


        public Mywidgetcontainer(View view)
        {
            super(view);
            // Each new holder replaces storage with a fresh dataclass built on the adapter's
            // context.
            storage=new dataclass(ctx);
            lbltutorialtitle=view.findViewById(R.id.lbltutorialtitle);
            crdtutorial=view.findViewById(R.id.crdtutorialrow);
            lblcount=view.findViewById(R.id.lblcount1);
            imgmark=view.findViewById(R.id.imgmark);
            // Same view set as the star row holder, except the last-visited view id here is
            // lastvisited rather than lastvisited4.
            lastvisited=view.findViewById(R.id.lastvisited);

        }
    }


}
