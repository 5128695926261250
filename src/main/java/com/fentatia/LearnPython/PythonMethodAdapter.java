/*
 * Fills a single-column list of tutorial rows for one method category and tracks reading progress
 * for each row. The category string comes from the static PythonMethodContainer.id. Each bind
 * joins it with the row position to form a storage key, reads that row's read flag and the
 * category's last-visited position, and shows or hides the two marker images. A row tap writes
 * both values back under the same keys, so later binds show them, and then opens PythonMethodsWeb
 * with the row's link and the links of every row in the current list.
 */
package com.fentatia.LearnPython;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class PythonMethodAdapter extends RecyclerView.Adapter {

    private Context ctx;
    private ArrayList<Tutorial> tutoriallist;

    /**
     * Assigned in the Mywidgetcontainer constructor, which RecyclerView runs before any bind, so
     * it is set by the time onBindViewHolder reads it; each new holder replaces it with a fresh
     * dataclass on the same context.
     */
    dataclass storage;
    boolean readed;
    /**
     * Starts at 0; when the id matches no case, the value left by the previous bind is compared
     * instead.
     */
    int lastvisitedpage = 0;

    public PythonMethodAdapter(Context ctx, ArrayList<Tutorial> tutoriallist) {
        this.ctx = ctx;
        this.tutoriallist = tutoriallist;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(ctx).inflate(R.layout.row3, null);
        return new Mywidgetcontainer(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final Mywidgetcontainer container = (Mywidgetcontainer) viewHolder;
        // Set by PythonMethodContainer.onCreate from its launching Intent; it picks the key prefix
        // and the "...last" key this adapter reads and writes.
        final String id = PythonMethodContainer.id;
        final Tutorial tutorial = tutoriallist.get(position);

        final StringBuilder builder = new StringBuilder();
        // Holds the link of every row in the list currently held, in row order, so the web screen
        // gets the whole sequence; after a search filter it holds only the matching rows.
        final ArrayList<String> linkList = new ArrayList<>();
        for (int i = 0; i < tutoriallist.size(); i++) {
            linkList.add(tutoriallist.get(i).getLink());
        }

        // Each case forms the key prefix plus position, e.g. id "strfn" at position 3 reads the
        // flag under "strfn3" and the last position under "strfnlast". An id matching none of the
        // six cases leaves imgmark as the recycled view had it.
        switch (id) {

            case "builtfn":
                builder.append("builtfn").append(position);
                // The stored value is turned into text and parsed, so only text equal to "true",
                // ignoring case, shows the read mark; any other value hides it.
                readed = Boolean.parseBoolean(storage.read(dataclass.BOOLEAN, builder.toString()).toString());
                lastvisitedpage = (int) storage.read("builtfnlast", dataclass.INTEGER);
                if (readed) {
                    container.imgmark.setVisibility(View.VISIBLE);
                } else {
                    container.imgmark.setVisibility(View.GONE);
                }
                break;
            case "strfn":
                builder.append("strfn").append(position);
                readed = Boolean.parseBoolean(storage.read(dataclass.BOOLEAN, builder.toString()).toString());
                lastvisitedpage = (int) storage.read("strfnlast", dataclass.INTEGER);
                if (readed) {
                    container.imgmark.setVisibility(View.VISIBLE);
                } else {
                    container.imgmark.setVisibility(View.GONE);
                }
                break;
            case "listfn":
                builder.append("listfn").append(position);
                readed = Boolean.parseBoolean(storage.read(dataclass.BOOLEAN, builder.toString()).toString());
                lastvisitedpage = (int) storage.read("listfnlast", dataclass.INTEGER);
                if (readed) {
                    container.imgmark.setVisibility(View.VISIBLE);
                } else {
                    container.imgmark.setVisibility(View.GONE);
                }
                break;
            case "dicsfn":
                builder.append("dicsfn").append(position);
                readed = Boolean.parseBoolean(storage.read(dataclass.BOOLEAN, builder.toString()).toString());
                lastvisitedpage = (int) storage.read("dicsfnlast", dataclass.INTEGER);
                if (readed) {
                    container.imgmark.setVisibility(View.VISIBLE);
                } else {
                    container.imgmark.setVisibility(View.GONE);
                }
                break;


            case "filefn":
                builder.append("filefn").append(position);
                readed = Boolean.parseBoolean(storage.read(dataclass.BOOLEAN, builder.toString()).toString());
                lastvisitedpage = (int) storage.read("filefnlast", dataclass.INTEGER);
                if (readed) {
                    container.imgmark.setVisibility(View.VISIBLE);
                } else {
                    container.imgmark.setVisibility(View.GONE);
                }
                break;
            case "setfn":
                builder.append("setfn").append(position);
                readed = Boolean.parseBoolean(storage.read(dataclass.BOOLEAN, builder.toString()).toString());
                lastvisitedpage = (int) storage.read("setfnlast", dataclass.INTEGER);
                if (readed) {
                    container.imgmark.setVisibility(View.VISIBLE);
                } else {
                    container.imgmark.setVisibility(View.GONE);
                }
                break;

        }
        // Example: if "builtfnlast" holds 4, only the row bound at position 4 shows the
        // last-visited image, and every other row hides it, which also clears the image on
        // recycled views.
        if (lastvisitedpage == position) {
            container.lastvisited.setVisibility(View.VISIBLE);
        } else {
            container.lastvisited.setVisibility(View.GONE);
        }
        container.lblcount2.setText(tutoriallist.get(position).getCount());
        container.lblmethods.setText(tutoriallist.get(position).getTopic());
        // The listener captures position, tutorial and linkList from this bind; a recycled view is
        // bound again and its listener is replaced, so a tap acts on the row last bound to that
        // view.
        container.crdmethodlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (id) {

                    case "builtfn":
                        // getIsreaded is the flag read when the Tutorial was built, so a row
                        // already read at load time is not written again; the last-visited key is
                        // written on every tap.
                        if (!tutorial.getIsreaded()) {
                            storage.write("builtfn" + position, true);
                        }
                        storage.write("builtfnlast", position);
                        break;
                    case "strfn":
                        if (!tutorial.getIsreaded()) {
                            storage.write("strfn" + position, true);
                        }
                        storage.write("strfnlast", position);
                        break;
                    case "listfn":
                        if (!tutorial.getIsreaded()) {
                            storage.write("listfn" + position, true);
                        }
                        storage.write("listfnlast", position);
                        break;

                    case "filefn":
                        if (!tutorial.getIsreaded()) {
                            storage.write("filefn" + position, true);
                        }
                        storage.write("filefnlast", position);
                        break;

                    case "dicsfn":
                        if (!tutorial.getIsreaded()) {
                            storage.write("dicsfn" + position, true);
                        }
                        storage.write("dicsfnlast", position);
                        break;
                    case "setfn":
                        if (!tutorial.getIsreaded()) {
                            storage.write("setfn" + position, true);
                        }
                        storage.write("setfnlast", position);
                        break;
                }
                // Static counter on dataclass, raised once per row tap in any category.
                dataclass.counter++;
                // Shows the read mark at once, without a rebind; the last-visited image on other
                // rows changes only when they are bound again.
                container.imgmark.setVisibility(View.VISIBLE);
                Intent intent = new Intent(ctx, PythonMethodsWeb.class);
                intent.putExtra("id", id);
                intent.putExtra("url", tutoriallist.get(position).getLink());
                intent.putExtra("strArray", linkList);
                ctx.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {

        return tutoriallist.size();
    }

    /**
     * Copies the given list into a new one, so later changes to the caller's list do not reach the
     * adapter, then rebinds every row with positions counted in the new list.
     */
    public void updateList(ArrayList<Tutorial> tutoriallist) {
        this.tutoriallist = new ArrayList<>();
        this.tutoriallist.addAll(tutoriallist);
        notifyDataSetChanged();

    }

    class Mywidgetcontainer extends RecyclerView.ViewHolder {
        public TextView lblmethods;
        public CardView crdmethodlist;
        public Button lblcount2;
        public ImageView imgmark, lastvisited;


        public Mywidgetcontainer(View itemView) {
            super(itemView);

            storage = new dataclass(ctx);
            lblmethods = itemView.findViewById(R.id.lblmethods);
            crdmethodlist = itemView.findViewById(R.id.crdmethodlist);
            lblcount2 = itemView.findViewById(R.id.lblcount3);
            imgmark = itemView.findViewById(R.id.imgmark2);
            lastvisited = itemView.findViewById(R.id.lastvisited3);
        }
    }
}
