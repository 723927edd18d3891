/*
 * Fills HistoryActivity's history list and wires each row's buttons to actions on that activity.
 * getView inflates or reuses a row, loads the thumbnail through ImageLoader, shows the category
 * label and video title, and attaches touch listeners. Tapping the row records a visit through the
 * activity's recentManager and opens the video URL. The star toggles a favorite, the category
 * button opens applyCategory, the delete button asks for confirmation, and the share button calls
 * itemShare. Each row action is keyed by the entry's enter_time string, the history table's
 * primary key.
 */
package com.evbelia.desserts.history;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.global.MyAppInfo;
import com.image.download.ImageLoader;
import com.evbelia.desserts.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

final class HistoryItemAdapter extends ArrayAdapter<HistoryItem> {
    private final HistoryActivity activity;
    /**
     * Created once in the constructor and reused by every getView call to load thumbnails into row
     * image views.
     */
    public ImageLoader imageLoader;

    HistoryItemAdapter(HistoryActivity activity) {
        // Starts with an empty backing list, so rows appear only after items are added to the
        // adapter.
        super(activity, R.layout.history_list_item, new ArrayList<HistoryItem>());
        this.activity = activity;
        this.imageLoader =new ImageLoader(getContext());
    }

    // Shows a dialog to choose a category for the history entry with the given timestamp.
    public synchronized void applyCategory(final String sUnitTimestamp) {

        // The clicked index, not the label, selects the stored category key, so this order must
        // match the which branches below. The last label is a literal rather than a string
        // resource.
        final CharSequence[] areas = {
                activity.getResources().getString(R.string.history_category_musosok)
                ,activity.getResources().getString(R.string.history_category_cooking)
                ,activity.getResources().getString(R.string.history_category_desserts)
                ,activity.getResources().getString(R.string.history_category_fish)
                ,activity.getResources().getString(R.string.history_category_salads)
                ,activity.getResources().getString(R.string.history_category_baking)
                ,activity.getResources().getString(R.string.history_category_grill)
                ,activity.getResources().getString(R.string.history_category_music)
                ,activity.getResources().getString(R.string.history_category_movie)
                ,activity.getResources().getString(R.string.history_category_musical)
                ,activity.getResources().getString(R.string.history_category_game)
                ,activity.getResources().getString(R.string.history_category_education)
                ,activity.getResources().getString(R.string.history_category_belief)
                ,activity.getResources().getString(R.string.history_category_sports)
                ,activity.getResources().getString(R.string.history_category_leisure)
                ,"Etc"
        };

        // The dialog is cancelable, so backing out of it leaves the category unchanged.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.CustomAlertDialog);
        builder.setCancelable(true);
        builder.setIcon(R.drawable.icon_popup_category);
        builder.setTitle(R.string.btn_category);

        builder.setItems(areas, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Index 0 stores an empty string, which getView shows as a blank category. Indexes
                // 1 to 15 store a fixed lowercase key. Each branch writes its key for this
                // timestamp and then reloads the list so the row redraws with the new value. An
                // index outside 0 to 15 changes nothing.
                if( which == 0) {
                    activity.historyManager.updateHistoryItemCategory("",sUnitTimestamp);
                    activity.reloadHistoryItems();
                }else if( which == 1) {
                    activity.historyManager.updateHistoryItemCategory("cooking_recipes",sUnitTimestamp);
                    activity.reloadHistoryItems();
                }else if( which == 2) {
                    activity.historyManager.updateHistoryItemCategory("desserts_recipes",sUnitTimestamp);
                    activity.reloadHistoryItems();
                }else if( which == 3) {
                    activity.historyManager.updateHistoryItemCategory("fish_recipes",sUnitTimestamp);
                    activity.reloadHistoryItems();
                }else if( which == 4) {
                    activity.historyManager.updateHistoryItemCategory("salads_recipes",sUnitTimestamp);
                    activity.reloadHistoryItems();
                }else if( which == 5) {
                    activity.historyManager.updateHistoryItemCategory("baking_recipes",sUnitTimestamp);
                    activity.reloadHistoryItems();
                }else if( which == 6) {
                    activity.historyManager.updateHistoryItemCategory("grill_recipes",sUnitTimestamp);
                    activity.reloadHistoryItems();
                }else if( which == 7) {
                    activity.historyManager.updateHistoryItemCategory("music",sUnitTimestamp);
                    activity.reloadHistoryItems();
                }else if( which == 8) {
                    activity.historyManager.updateHistoryItemCategory("movie",sUnitTimestamp);
                    activity.reloadHistoryItems();
                }else if( which == 9) {
                    activity.historyManager.updateHistoryItemCategory("musical",sUnitTimestamp);
                    activity.reloadHistoryItems();
                }else if( which == 10) {
                    activity.historyManager.updateHistoryItemCategory("game",sUnitTimestamp);
                    activity.reloadHistoryItems();
                }else if( which == 11) {
                    activity.historyManager.updateHistoryItemCategory("education",sUnitTimestamp);
                    activity.reloadHistoryItems();
                }else if( which == 12) {
                    activity.historyManager.updateHistoryItemCategory("belief",sUnitTimestamp);
                    activity.reloadHistoryItems();
                }else if( which == 13) {
                    activity.historyManager.updateHistoryItemCategory("sports",sUnitTimestamp);
                    activity.reloadHistoryItems();
                }else if( which == 14) {
                    activity.historyManager.updateHistoryItemCategory("leisure",sUnitTimestamp);
                    activity.reloadHistoryItems();
                }else if( which == 15) {
                    activity.historyManager.updateHistoryItemCategory("etc",sUnitTimestamp);
                    activity.reloadHistoryItems();
                }
                // Closes the dialog after any choice, including one that matched no branch.
                dialog.cancel();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    // Shares the video link and the app's store link as plain text.
    public synchronized void itemShare(final HistoryItem item) {

        // Any exception while building or launching the share is caught and logged, so a failure
        // leaves the screen as it was.
        try {

            MyAppInfo info = new MyAppInfo();

            String shareTitle = activity.getResources().getString(R.string.title_share);

            String share_title = "[" + info.getSShortCutName() + "] " + item.getVideoTitle();
            String share_link = "http://www.youtube.com/watch?v=" + item.getVideoId();

            // The body is the prefixed video title, its watch URL, a dashed separator, and a
            // download line whose store link uses getSShortCutKey() as the id parameter, with
            // blank lines in between.
            String strUrl =   "[" + info.getSShortCutName() + "] " + item.getVideoTitle() + "\n";

            strUrl += "\n";

            strUrl += shareTitle + " Url : " + share_link + "\n";

            strUrl += "\n";
            strUrl += "\n";

            strUrl += "\n";

            strUrl += "----------";

            strUrl += "\n";

            strUrl += "\n";
            strUrl += "\n";

            strUrl += "[" + info.getSShortCutName() + "] Application Download \n";

            strUrl += "\n";

            strUrl += shareTitle + " Url : " + "https://play.google.com/store/apps/details?id=" + info.getSShortCutKey() + "\n";

            strUrl += "\n";


            // Sends plain text through a chooser so the user picks the target app; the subject
            // carries the same bracketed name prefix.
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "[" + info.getSShortCutName() + "] Movie Share");
            sendIntent.putExtra(Intent.EXTRA_TEXT, strUrl);
            Intent chooserIntent = Intent.createChooser(sendIntent, shareTitle + " Movie");
            activity.startActivityForResult(chooserIntent, 2);


        }
        catch (Exception e) {
            Log.d("share", "예외가 발생했다." + e.toString());
            Log.d("share", e.getMessage());
        }

    }


    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View convertView = view;
        // Any view that is not a LinearLayout, including null, is replaced by a new inflation of
        // history_list_item.
        if (!(convertView instanceof LinearLayout)) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.history_list_item, parent, false);
        }

        final HistoryItem item = getItem(position);

        // Captured as final for the listeners below; it identifies this entry in every favorite,
        // category and delete call.
        final String enterTime = item.getEnterTime();



        convertView.findViewById(R.id.llHistoryListOneUnit).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View touchView, MotionEvent event) {

                try {
                    // Highlights the row while it is pressed and restores white on cancel or
                    // release.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        touchView.setBackgroundColor(Color.parseColor("#FF99FFFF"));
                    }
                    if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                        touchView.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
                    }
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        touchView.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
                        try {
                            // Records the visit in the recent list with a 14-digit local
                            // timestamp. The pattern yyyyMMddHHmmss gives four year digits, then
                            // two each for month, day, hour, minute and second.
                            String recentEnterTime = activity.getEnterTime();
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                            String unitTimestamp = sdf.format(new Date());
                            activity.recentManager.addHistoryItem("YOUTUBE", recentEnterTime, item.getImageName(), item.getVideoId(), item.getVideoTitle(), "https://www.youtube.com/watch?v=" + item.getVideoId(), unitTimestamp, "");
                        } catch (Exception e) {
                        }
                        // Runs even when recording the visit failed, because the inner catch
                        // swallows that failure. The video opens in whatever app handles the watch
                        // URL.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + item.getVideoId())));
                    }
                } catch (Exception ignored) {

                }
                // Returning true for ACTION_DOWN is what keeps later events such as ACTION_UP
                // coming to this listener. It also means the view's own click handling never runs.
                return true;
            }
        });






        ImageView image_view = (ImageView) convertView.findViewById(R.id.ivUnitHistoryMain);
        image_view.setScaleType(ImageView.ScaleType.FIT_XY);

        // Hands the stored image name and this row's view to the shared ImageLoader. FIT_XY is set
        // first so the image stretches to the view's bounds.
        imageLoader.DisplayImage(item.getImageName(), image_view);

        image_view.setAdjustViewBounds(true);

        image_view.setBackgroundColor(Color.parseColor("#FFFFFFFF"));


        final ImageView imgFavorites = (ImageView) convertView.findViewById(R.id.ibHistoryFavorites);
        imgFavorites.setVisibility(View.VISIBLE);
        // The star shows the activity's favorite state for this timestamp at the time the row is
        // bound.
        if( activity.getFavoriteKeyAdd(enterTime) ) {
            imgFavorites.setImageResource(R.drawable.icon_star_on);
        } else {
            imgFavorites.setImageResource(R.drawable.icon_star_off);
        }
        imgFavorites.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View touchView, MotionEvent event) {
                try {
                    if (event.getAction() == MotionEvent.ACTION_UP) {

                        // Re-reads the favorite state on release instead of trusting the icon,
                        // then flips it. A favorite is removed with "-" and a non-favorite is
                        // added with "+", and the icon is updated to match.
                        if ( activity.getFavoriteKeyAdd(enterTime) ) {
                            imgFavorites.setImageResource(R.drawable.icon_star_off);
                            activity.setFavoriteKeyAdd(enterTime, "-");
                        } else {
                            imgFavorites.setImageResource(R.drawable.icon_star_on);
                            activity.setFavoriteKeyAdd(enterTime, "+");
                        }

                    }
                } catch (Exception ignored) {

                }
                return true;
            }
        });


        final ImageView ibUnitHistoryCategory = (ImageView) convertView.findViewById(R.id.ibUnitHistoryCategory);
        ibUnitHistoryCategory.setVisibility(View.VISIBLE);
        ibUnitHistoryCategory.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View touchView, MotionEvent event) {
                try {
                    if (event.getAction() == MotionEvent.ACTION_UP) {

                        // Opens the category dialog for this entry; the chosen key is saved and
                        // the list reloaded from there.
                        applyCategory(enterTime);

                    }
                } catch (Exception ignored) {

                }
                return true;
            }
        });

        // Labels are read from the activity's resources each time a row is bound.
        String sCategoryMusic = activity.getResources().getString(R.string.history_category_music);
        String sCategoryMovie = activity.getResources().getString(R.string.history_category_movie);
        String sCategoryMusical = activity.getResources().getString(R.string.history_category_musical);
        String sCategoryGame = activity.getResources().getString(R.string.history_category_game);
        String sCategoryEducation = activity.getResources().getString(R.string.history_category_education);
        String sCategoryBelief = activity.getResources().getString(R.string.history_category_belief);
        String sCategorySports = activity.getResources().getString(R.string.history_category_sports);
        String sCategoryLeisure = activity.getResources().getString(R.string.history_category_leisure);

        // Requires a non-null category, since equals is called on it directly.
        String category = item.getCategory();
        String category_text = category;

        // Only the empty string and eight keys get a resource label. Any other stored key, such as
        // cooking_recipes or etc written by applyCategory, is shown as the raw key. For example, a
        // row stored with movie shows the movie string resource, while one stored with
        // grill_recipes shows the text grill_recipes.
        if (category.equals("")) {
            category_text = "";
        } else if (category.equals("music")) {
            category_text = sCategoryMusic;
        } else if (category.equals("movie")) {
            category_text = sCategoryMovie;
        } else if (category.equals("musical")) {
            category_text = sCategoryMusical;
        } else if (category.equals("game")) {
            category_text = sCategoryGame;
        } else if (category.equals("education")) {
            category_text = sCategoryEducation;
        } else if (category.equals("belief")) {
            category_text = sCategoryBelief;
        } else if (category.equals("sports")) {
            category_text = sCategorySports;
        } else if (category.equals("leisure")) {
            category_text = sCategoryLeisure;
        }

        TextView category_title = (TextView) convertView.findViewById(R.id.history_title);
        category_title.setText(category_text);

        TextView video_title = (TextView) convertView.findViewById(R.id.history_detail);
        video_title.setText(item.getVideoTitle());

        ImageView deleteButton = (ImageView)convertView.findViewById(R.id.ibHistoryDelete);

        deleteButton.setVisibility(View.VISIBLE);

        deleteButton.setAdjustViewBounds(true);

        deleteButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View touchView, MotionEvent event) {
                try {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // Deletion happens only after the user confirms; the cancel button does
                        // nothing.
                        new AlertDialog.Builder(activity, R.style.CustomAlertDialog)
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .setTitle(R.string.history_notice)
                                .setMessage(R.string.history_delete)
                                .setPositiveButton(R.string.button_ok,new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Clears the favorite before deleting so no favorite mark
                                        // is left for a timestamp whose row is gone.
                                        activity.setFavoriteKeyAdd(enterTime, "-");
                                        activity.deleteHistoryItem(enterTime);
                                    }
                                })
                                .setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                })
                                .show();
                    }
                } catch (Exception ignored) {

                }
                return true;
            }
        });

        ImageView share_item_button = (ImageView)convertView.findViewById(R.id.ibHistoryItemShare);
        share_item_button.setAdjustViewBounds(true);
        share_item_button.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Hidden with INVISIBLE, which still reserves its space in the row layout; sharing goes
        // through the other share button.
        share_item_button.setVisibility(View.INVISIBLE);

        ImageView share_button = (ImageView)convertView.findViewById(R.id.ibUnitHistoryShare);
        share_button.setAdjustViewBounds(true);
        share_button.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        share_button.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View touchView, MotionEvent event) {
                try {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // Resets the button background and shares the bound item. Unlike the row,
                        // this button sets no pressed highlight on ACTION_DOWN.
                        touchView.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
                        itemShare(item);
                    }
                } catch (Exception ignored) {

                }
                return true;
            }
        });

        return convertView;
    }
}
