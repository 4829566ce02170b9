/*
 * Turns one level tile type into a live game object and files it in ObjectLists.objects,
 * ObjectLists.markers or ObjectLists.zones, depending on the kind. spawnObject converts the tile's
 * row and column to pixel coordinates and switches on the type. Most branches construct an object,
 * give it the type and pixel position through init, record its origin with setSpawnInfo, then add
 * it to a list. A few branches build the object inline, setting its animator, vectors, hitbox and
 * camera-relative screen position themselves, and three types only change Player.tileSound.
 * ObjectSpawner instances just hold a position, type, sprite and facing.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;
import com.renderedideas.platform.Debug;

class ObjectSpawner
{
    public Vector2        position;
    public int          type;
    public Bitmap       sprite;
    public boolean      facingRight;
    /**
     * Set to true only by the four-argument constructor, and only for types 6 and above.
     */
    public boolean      flag;

    /**
     * For type 6 or higher, flag is set and facingRight is forced to true, whatever facing was
     * passed in. Lower types keep the given facing and leave flag false.
     */
    public ObjectSpawner(final Vector2 position, final int type, Bitmap sprite, final boolean facingRight) {
        this.position = position;
        this.type = type;
        this.sprite = sprite;
        this.facingRight = facingRight;
        if (type >= 6) {
            this.flag = true;
            this.facingRight = true;
        }
    }

    /**
     * Leaves every field at its default: null references, type 0, both booleans false.
     */
    ObjectSpawner() {
    }

    // Creates the object for a level tile type and adds it to its list; tiles are 12 pixels apart.
    public static void spawnObject(final int type, final int row, final int column, final int layer) {
        // Row drives y and column drives x. For example, row 3 and column 5 give pixelX 60 and
        // pixelY 36, the tile's top-left corner.
        final float pixelY = (float)(row * 12);
        final float pixelX = (float)(column * 12);
        // Any exception from a constructor or init is caught below, so only that one object is
        // lost. Work already done in the failing branch stays, such as a Door added before its
        // Marker failed.
        try {
            // A type with no case below falls out of the switch without creating anything.
            switch (type) {
                case 8: {
                    final Crate crate = new Crate();
                    crate.init(type, pixelX, pixelY);
                    crate.setSpawnInfo(layer, column, row);
                    ObjectLists.objects.add(crate);
                    break;
                }
                // Built inline rather than through init, so every field it needs is assigned in
                // this branch.
                case 1: {
                    final RisingObject risingObject = new RisingObject();
                    risingObject.type = type;
                    risingObject.screenPosition = new Vector2();
                    risingObject.position = new Vector2();
                    risingObject.position.x = pixelX;
                    risingObject.position.y = pixelY;
                    risingObject.animator = new Animator(risingObject);
                    // The animation must hold its frames before getHeight is read for the
                    // start y.
                    risingObject.animator.addAnimation(TileAtlas.risingObject, 100);
                    // The earlier x and y are overwritten here; x becomes the tile's horizontal
                    // centre, 6 pixels in.
                    risingObject.position.x = pixelX + 6.0f;
                    // starts just below the bottom of the screen
                    risingObject.position.y = Game.screenHeight + risingObject.animator.getHeight() + GameWorld.level.cameraY;
                    // Created after the hitbox sizes are read from the object, so the hitbox uses
                    // the values it already holds.
                    risingObject.hitbox = new Hitbox(risingObject, risingObject.hitboxWidth, risingObject.hitboxHeight);
                    risingObject.velocity = new Vector2(2.0f, -1.0f);
                    // Screen position is world position minus the camera offset. This pattern
                    // repeats in every inline branch so the object is placed correctly before its
                    // first update.
                    risingObject.screenPosition.x = risingObject.position.x - GameWorld.level.cameraX;
                    risingObject.screenPosition.y = risingObject.position.y - GameWorld.level.cameraY;
                    risingObject.animator.update();
                    risingObject.setSpawnInfo(layer, column, row);
                    ObjectLists.objects.add(risingObject);
                    break;
                }
                case 11:
                case 328:
                case 336: {
                    final Projectile spring = new Projectile();
                    spring.init(type, pixelX, pixelY);
                    spring.setSpawnInfo(layer, column, row);
                    ObjectLists.objects.add(spring);
                    break;
                }
                case 17:
                case 18: {
                    // No animator or vectors are assigned here, so the ones used below are those
                    // the new object already holds.
                    final DirectionalObject directionalObject = new DirectionalObject();
                    directionalObject.type = type;
                    directionalObject.animator.update();
                    directionalObject.position.x = pixelX + 6.0f;
                    // The object is centred 6 pixels into the tile and vertically centred half its
                    // animation height above the tile's bottom edge.
                    directionalObject.position.y = pixelY + 12.0f - directionalObject.animator.getHeight() / 2;
                    directionalObject.screenPosition.x = directionalObject.position.x - GameWorld.level.cameraX;
                    directionalObject.screenPosition.y = directionalObject.position.y - GameWorld.level.cameraY;
                    // Type 17 starts with direction -1 and type 18 with 1, before turnAround is
                    // applied.
                    directionalObject.direction = 1;
                    if (type == 17) {
                        directionalObject.direction = -1;
                    }
                    directionalObject.turnAround();
                    directionalObject.setSpawnInfo(layer, column, row);
                    ObjectLists.objects.add(directionalObject);
                    break;
                }
                // These types are accepted but create nothing.
                case 19:
                case 20:
                case 21:
                case 22:
                case 23:
                case 24: {
                    break;
                }
                case 49: {
                    final Door door = new Door();
                    door.type = type;
                    door.screenPosition = new Vector2();
                    door.position = new Vector2(pixelX, pixelY);
                    // This y is replaced on the next lines once the animation height is known.
                    door.position.y += 6.0f;
                    door.animator = new Animator(door);
                    door.animator.addAnimation(TileAtlas.door, 100);
                    // The door's top is placed 45% of its frame height above the tile's bottom. A
                    // 40-pixel frame gives pixelY + 12 - 18, so it starts 6 pixels above the
                    // tile's top.
                    door.position.y = pixelY + 12.0f - door.animator.getHeight() * 45 / 100;
                    door.screenPosition.x = door.position.x - GameWorld.level.cameraX;
                    door.screenPosition.y = door.position.y - GameWorld.level.cameraY;
                    door.animator.update();
                    door.hitbox = new Hitbox(door, door.hitboxWidth, door.hitboxHeight);
                    // The frame size is copied only after animator.update, so it reflects the
                    // updated animation.
                    door.frameWidth = door.animator.getWidth();
                    door.frameHeight = door.animator.getHeight();
                    door.setSpawnInfo(layer, column, row);
                    ObjectLists.objects.add(door);
                    // Each door also puts a Marker for the same tile into the markers list,
                    // alongside the door in the objects list.
                    final Marker marker2 = new Marker(type, pixelX, pixelY);
                    marker2.setSpawnInfo(layer, column, row);
                    ObjectLists.markers.add(marker2);
                    break;
                }
                case 25: {
                    final KeyPickup collectible = new KeyPickup();
                    collectible.type = type;
                    collectible.screenPosition = new Vector2();
                    collectible.position = new Vector2();
                    // Centred in its tile, 6 pixels in on both axes.
                    collectible.position.x = pixelX + 6.0f;
                    collectible.position.y = pixelY + 6.0f;
                    collectible.animator = new Animator(collectible);
                    collectible.animator.addAnimation(TileAtlas.collectible, 100);
                    collectible.screenPosition.x = collectible.position.x - GameWorld.level.cameraX;
                    collectible.screenPosition.y = collectible.position.y - GameWorld.level.cameraY;
                    collectible.hitbox = new Hitbox(collectible, collectible.hitboxWidth, collectible.hitboxHeight);
                    collectible.setSpawnInfo(layer, column, row);
                    ObjectLists.objects.add(collectible);
                    break;
                }
                case 13:
                case 16: {
                    final Scenery scenery = new Scenery();
                    scenery.init(type, pixelX, pixelY);
                    scenery.setSpawnInfo(layer, column, row);
                    ObjectLists.objects.add(scenery);
                    break;
                }
                case 307: {
                    // Unlike most branches, setSpawnInfo runs before init here. The result goes to
                    // markers, not objects.
                    final Trigger trigger = new Trigger();
                    trigger.setSpawnInfo(layer, column, row);
                    trigger.init(type, pixelX, pixelY);
                    ObjectLists.markers.add(trigger);
                    break;
                }
                // Both types build an Enemy. Cases 222 and 223 further down build the same class.
                case 224:
                case 360: {
                    final Enemy walkingBristle = new Enemy();
                    Debug.print("enemy bristle walkkkk...........");
                    walkingBristle.init(type, pixelX, pixelY);
                    walkingBristle.setSpawnInfo(layer, column, row);
                    ObjectLists.objects.add(walkingBristle);
                    break;
                }
                case 312: {
                    final Thrower thrower = new Thrower();
                    thrower.init(type, pixelX, pixelY);
                    thrower.setSpawnInfo(layer, column, row);
                    ObjectLists.objects.add(thrower);
                    break;
                }
                // Portals go into the zones list rather than objects.
                case 329: {
                    final Portal portal = new Portal(type, pixelX, pixelY);
                    portal.setSpawnInfo(layer, column, row);
                    ObjectLists.zones.add(portal);
                    break;
                }
                // These types all build Scenery exactly as cases 13 and 16 do.
                case 2:
                case 4:
                case 5:
                case 6:
                case 7:
                case 9:
                case 15:
                case 46:
                case 47:
                case 51:
                case 52:
                case 58:
                case 59:
                case 60:
                case 61:
                case 62:
                case 63:
                case 65:
                case 318:
                case 319: {
                    final Scenery scenery3 = new Scenery();
                    scenery3.init(type, pixelX, pixelY);
                    scenery3.setSpawnInfo(layer, column, row);
                    ObjectLists.objects.add(scenery3);
                    break;
                }
                case 306:
                case 151:
                case 152: {
                    final PatrolEnemy3 walker = new PatrolEnemy3();
                    walker.init(type, pixelX, pixelY);
                    walker.setSpawnInfo(layer, column, row);
                    ObjectLists.objects.add(walker);
                    break;
                }
                case 308:
                case 309: {
                    final EnemyHopper chaser = new EnemyHopper();
                    chaser.init(type, pixelX, pixelY);
                    chaser.setSpawnInfo(layer, column, row);
                    ObjectLists.objects.add(chaser);
                    break;
                }
                case 44:
                case 45:
                case 158: {
                    final PatrolEnemy toggle = new PatrolEnemy();
                    toggle.init(type, pixelX, pixelY);
                    toggle.setSpawnInfo(layer, column, row);
                    ObjectLists.objects.add(toggle);
                    break;
                }
                case 50: {
                    final Gate gate = new Gate();
                    gate.type = type;
                    gate.screenPosition = new Vector2();
                    gate.position = new Vector2();
                    gate.animator = new Animator(gate);
                    gate.animator.addAnimation(TileAtlas.gate, 100);
                    gate.position.x = pixelX + 6.0f;
                    // The gate is lifted by its animation height divided by 2.46. A 48-pixel frame
                    // raises it by about 19.5 pixels from 6 pixels below the tile's top.
                    gate.position.y = pixelY + 6.0f - gate.animator.getHeight() / 2.46f;
                    gate.screenPosition.x = gate.position.x - GameWorld.level.cameraX;
                    gate.screenPosition.y = gate.position.y - GameWorld.level.cameraY;
                    gate.hitbox = new Hitbox(gate, gate.hitboxWidth, gate.hitboxHeight);
                    gate.setSpawnInfo(layer, column, row);
                    ObjectLists.objects.add(gate);
                    // As with the door, a Marker for the same tile is also added to markers.
                    final Marker marker3 = new Marker(type, pixelX, pixelY);
                    marker3.setSpawnInfo(layer, column, row);
                    ObjectLists.markers.add(marker3);
                    break;
                }
                case 53:
                case 54:
                case 55:
                case 56: {
                    final MovingEnemy trap = new MovingEnemy();
                    // The fourth init argument is 1 for all four types.
                    trap.init(type, pixelX, pixelY, 1);
                    trap.setSpawnInfo(layer, column, row);
                    ObjectLists.objects.add(trap);
                    break;
                }
                case 166:
                case 310: {
                    final Jumper jumper = new Jumper();
                    jumper.init(type, pixelX, pixelY);
                    jumper.setSpawnInfo(layer, column, row);
                    ObjectLists.objects.add(jumper);
                    break;
                }
                // Built the same way as cases 166 and 310.
                case 311: {
                    final Jumper jumper2 = new Jumper();
                    jumper2.init(type, pixelX, pixelY);
                    jumper2.setSpawnInfo(layer, column, row);
                    ObjectLists.objects.add(jumper2);
                    break;
                }
                case 174:
                case 182: {
                    final EnemyBunbun spikes = new EnemyBunbun();
                    spikes.init(type, pixelX, pixelY);
                    spikes.setSpawnInfo(layer, column, row);
                    ObjectLists.objects.add(spikes);
                    break;
                }
                case 175:
                case 176: {
                    final BouncingEnemy crusher = new BouncingEnemy();
                    crusher.init(type, pixelX, pixelY);
                    crusher.setSpawnInfo(layer, column, row);
                    ObjectLists.objects.add(crusher);
                    break;
                }
                case 183:
                case 184:
                case 320:
                case 344:
                case 351:
                case 359: {
                    final FlyingBolero patroller = new FlyingBolero();
                    patroller.init(type, pixelX, pixelY);
                    patroller.setSpawnInfo(layer, column, row);
                    ObjectLists.objects.add(patroller);
                    break;
                }
                case 167:
                case 168: {
                    final Kango shooter = new Kango();
                    shooter.init(type, pixelX, pixelY);
                    shooter.setSpawnInfo(layer, column, row);
                    ObjectLists.objects.add(shooter);
                    break;
                }
                case 159:
                case 160: {
                    final Flyer flyer = new Flyer();
                    flyer.init(type, pixelX, pixelY);
                    flyer.setSpawnInfo(layer, column, row);
                    ObjectLists.objects.add(flyer);
                    break;
                }
                // Type 216 passes 2 as the extra init argument, and type 215 below passes 1; that
                // is the only difference between the branches.
                case 216: {
                    final PatrolEnemy2 swinger = new PatrolEnemy2();
                    swinger.init(type, pixelX, pixelY, 2);
                    swinger.setSpawnInfo(layer, column, row);
                    ObjectLists.objects.add(swinger);
                    break;
                }
                case 215: {
                    final PatrolEnemy2 swinger2 = new PatrolEnemy2();
                    swinger2.init(type, pixelX, pixelY, 1);
                    swinger2.setSpawnInfo(layer, column, row);
                    ObjectLists.objects.add(swinger2);
                    break;
                }
                case 191:
                case 192: {
                    final EnemyHopper chaser2 = new EnemyHopper();
                    chaser2.init(type, pixelX, pixelY);
                    chaser2.setSpawnInfo(layer, column, row);
                    ObjectLists.objects.add(chaser2);
                    break;
                }
                case 190: {
                    final FireBall turret = new FireBall();
                    turret.init(type, pixelX, pixelY);
                    turret.setSpawnInfo(layer, column, row);
                    ObjectLists.objects.add(turret);
                    break;
                }
                case 206:
                case 207:
                case 208: {
                    final BouncingSprite areaPatroller = new BouncingSprite();
                    areaPatroller.type = type;
                    areaPatroller.screenPosition = new Vector2();
                    areaPatroller.position = new Vector2();
                    areaPatroller.position.x = pixelX;
                    areaPatroller.position.y = pixelY;
                    areaPatroller.animator = new Animator(areaPatroller);
                    areaPatroller.animator.addAnimation(TileAtlas.areaPatroller, 100);
                    areaPatroller.position.x = pixelX + 6.0f;
                    // Placed half its animation height below the tile's top and 6 pixels in
                    // horizontally.
                    areaPatroller.position.y = pixelY + areaPatroller.animator.getHeight() / 2;
                    // Set before the Hitbox is built so that the box takes the 15-pixel width.
                    areaPatroller.hitboxWidth = 15;
                    areaPatroller.hitbox = new Hitbox(areaPatroller, areaPatroller.hitboxWidth, areaPatroller.hitboxHeight);
                    areaPatroller.velocity = new Vector2(1.0f, 1.0f);
                    // movement area: 20% of the screen width and 30% of its height around the start
                    areaPatroller.minX = areaPatroller.position.x - Game.screenWidth * 20 / 100;
                    areaPatroller.maxX = areaPatroller.position.x + Game.screenWidth * 20 / 100;
                    areaPatroller.minY = areaPatroller.position.y - Game.screenHeight * 30 / 100;
                    areaPatroller.maxY = areaPatroller.position.y + Game.screenHeight * 30 / 100;
                    areaPatroller.screenPosition.x = areaPatroller.position.x - GameWorld.level.cameraX;
                    areaPatroller.screenPosition.y = areaPatroller.position.y - GameWorld.level.cameraY;
                    areaPatroller.animator.update();
                    areaPatroller.setSpawnInfo(layer, column, row);
                    ObjectLists.objects.add(areaPatroller);
                    break;
                }
                case 270:
                case 275:
                case 276:
                case 277:
                case 278:
                case 253: {
                    final TutorialMessage roller = new TutorialMessage();
                    roller.init(type, pixelX, pixelY);
                    roller.setSpawnInfo(layer, column, row);
                    ObjectLists.objects.add(roller);
                    break;
                }
                case 112:
                case 120:
                case 37:
                case 36: {
                    final FlyingEnemy hazard = new FlyingEnemy();
                    hazard.init(type, pixelX, pixelY);
                    hazard.setSpawnInfo(layer, column, row);
                    ObjectLists.objects.add(hazard);
                    break;
                }
                case 34: {
                    final FloatingPickup checkpoint = new FloatingPickup();
                    checkpoint.init(type, pixelX, pixelY);
                    checkpoint.setSpawnInfo(layer, column, row);
                    ObjectLists.objects.add(checkpoint);
                    break;
                }
                // Types 41 to 43 spawn nothing and only choose which sound Player.tileSound holds.
                // If a level has several of these tiles, the last one processed decides.
                case 41: {
                    Debug.print("up tile");
                    Player.tileSound = GameStates.upTileSound;
                    break;
                }
                case 42: {
                    Debug.print("down tile");
                    Player.tileSound = GameStates.downTileSound;
                    break;
                }
                case 43: {
                    Player.tileSound = GameStates.normalTileSound;
                    Debug.print("normal tile");
                    break;
                }
                case 26:
                case 27:
                case 28:
                case 29:
                case 30:
                case 31:
                case 32:
                case 33: {
                    final EggActor platform = new EggActor();
                    platform.init(type, pixelX, pixelY);
                    platform.setSpawnInfo(layer, column, row);
                    ObjectLists.objects.add(platform);
                    break;
                }
                case 321: {
                    // Gets no type or coordinates, only its spawn info, and goes into zones.
                    final Controller controller = new Controller();
                    controller.setSpawnInfo(layer, column, row);
                    ObjectLists.zones.add(controller);
                    break;
                }
                // Both StaticProp branches are identical and store the prop in zones.
                case 330:
                case 331: {
                    final StaticProp zone2 = new StaticProp(type, pixelX, pixelY);
                    zone2.setSpawnInfo(layer, column, row);
                    ObjectLists.zones.add(zone2);
                    break;
                }
                case 322:
                case 323: {
                    final StaticProp zone3 = new StaticProp(type, pixelX, pixelY);
                    zone3.setSpawnInfo(layer, column, row);
                    ObjectLists.zones.add(zone3);
                    break;
                }
                case 150: {
                    final Boss boss = new Boss();
                    Debug.print("Boss created");
                    boss.init(type, pixelX, pixelY);
                    boss.setSpawnInfo(layer, column, row);
                    // The boss is also published through GameWorld.boss, so a later boss tile
                    // replaces the earlier reference.
                    GameWorld.boss = boss;
                    ObjectLists.objects.add(boss);
                    // Marks this cell in TileMap.drawn, indexed by layer, then row, then column.
                    TileMap.drawn[layer][row][column] = true;
                    break;
                }
                // Types 199, 200 and 198 each build a Bouncer the same way; only the type passed
                // to init differs.
                case 199: {
                    final Bouncer bouncer = new Bouncer();
                    bouncer.init(type, pixelX, pixelY);
                    bouncer.setSpawnInfo(layer, column, row);
                    ObjectLists.objects.add(bouncer);
                    break;
                }
                case 200: {
                    final Bouncer bouncer2 = new Bouncer();
                    bouncer2.init(type, pixelX, pixelY);
                    bouncer2.setSpawnInfo(layer, column, row);
                    ObjectLists.objects.add(bouncer2);
                    break;
                }
                case 198: {
                    final Bouncer bouncer3 = new Bouncer();
                    bouncer3.init(type, pixelX, pixelY);
                    bouncer3.setSpawnInfo(layer, column, row);
                    ObjectLists.objects.add(bouncer3);
                    break;
                }
                case 136:
                case 144: {
                    Debug.print("SWORDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDD");
                    final SwordEnemy enemy = new SwordEnemy();
                    enemy.init(type, pixelX, pixelY);
                    enemy.setSpawnInfo(layer, column, row);
                    ObjectLists.objects.add(enemy);
                    break;
                }
                case 80:
                case 88:
                case 96:
                case 104: {
                    final BobbingSprite movingPlatform2 = new BobbingSprite();
                    movingPlatform2.init(type, pixelX, pixelY);
                    movingPlatform2.setSpawnInfo(layer, column, row);
                    ObjectLists.objects.add(movingPlatform2);
                    break;
                }
                // Built the same way as cases 306, 151 and 152.
                case 305: {
                    final PatrolEnemy3 walker2 = new PatrolEnemy3();
                    walker2.init(type, pixelX, pixelY);
                    walker2.setSpawnInfo(layer, column, row);
                    ObjectLists.objects.add(walker2);
                    break;
                }
                case 273: {
                    final Dropper dropper = new Dropper();
                    dropper.init(type, pixelX, pixelY);
                    dropper.setSpawnInfo(layer, column, row);
                    ObjectLists.objects.add(dropper);
                    break;
                }
                case 222:
                case 223: {
                    final Enemy flyingBristle = new Enemy();
                    Debug.print("enemy bristle flyyyyyyyyyy...........");
                    flyingBristle.init(type, pixelX, pixelY);
                    flyingBristle.setSpawnInfo(layer, column, row);
                    ObjectLists.objects.add(flyingBristle);
                    break;
                }
                case 352: {
                    final Guard guard = new Guard();
                    guard.init(type, pixelX, pixelY);
                    guard.setSpawnInfo(layer, column, row);
                    ObjectLists.objects.add(guard);
                    break;
                }
            }
        }
        catch (Exception ex) {
            // Reports the type that failed; spawning continues with whatever tile the caller
            // passes next.
            Debug.print("problem creating object " + type);
            ex.printStackTrace();
        }
    }
}
